/*
 * Rebuilds a BeginSignInResult holding one PendingIntent from a Parcel. Fields are read until the
 * end position from the object header. Id 1 is decoded with PendingIntent.CREATOR and every other
 * id is skipped.
 */
package app.signin.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

public final class BeginSignInResultCreator implements
		Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new BeginSignInResult[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		PendingIntent intent1 = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			if ((65535 & header) != 1) {
				ParcelReader.skipField(parcel, header);
				continue;
			}
			intent1 = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new BeginSignInResult(intent1);
	}
}
