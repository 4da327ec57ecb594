/*
 * Rebuilds a GoogleIdTokenRequestOptions from a Parcel of id-tagged fields, reading until the end
 * position from the object header. Ids 1 and 4 are booleans, ids 2 and 3 are strings, and other
 * ids are skipped. The constructor receives the values in id order.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.identity.BeginSignInRequest.GoogleIdTokenRequestOptions;

public final class GoogleIdTokenRequestOptionsCreator implements
		Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new GoogleIdTokenRequestOptions[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		String text2 = null;
		String text3 = null;
		boolean flag4 = false;
		boolean flag1 = false;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch (65535 & header) {
			case 1: {
				flag1 = ParcelReader.readBoolean(parcel, header);
				break;
			}

			case 2: {
				text2 = ParcelReader.readString(parcel, header);
				break;
			}

			case 3: {
				text3 = ParcelReader.readString(parcel, header);
				break;
			}

			case 4: {
				flag4 = ParcelReader.readBoolean(parcel, header);
				break;
			}

			default: {
				ParcelReader.skipField(parcel, header);
			}
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new GoogleIdTokenRequestOptions(flag1, text2, text3, flag4);
	}
}
