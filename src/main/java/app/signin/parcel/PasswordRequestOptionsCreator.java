/*
 * Rebuilds a PasswordRequestOptions holding one boolean from a Parcel. It reads fields until the
 * end position from the object header and keeps only id 1.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.identity.BeginSignInRequest.PasswordRequestOptions;

public final class PasswordRequestOptionsCreator implements
		Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new PasswordRequestOptions[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		boolean flag1 = false;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			if ((65535 & header) != 1) {
				ParcelReader.skipField(parcel, header);
				continue;
			}
			flag1 = ParcelReader.readBoolean(parcel, header);
		}
		ParcelReader.ensureAtEnd(parcel, end);
		// flag1 stays false when id 1 is absent. If id 1 repeats, the last value read is used.
		return new PasswordRequestOptions(flag1);
	}
}
