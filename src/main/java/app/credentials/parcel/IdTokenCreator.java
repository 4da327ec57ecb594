/*
 * Rebuilds an IdToken from a Parcel by reading id-tagged fields until the end position given by
 * the object header. It keeps the strings with ids 1 and 2 and skips every other id. newArray
 * supplies typed arrays for the Creator contract.
 */
package app.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.credentials.IdToken;

public final class IdTokenCreator implements Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new IdToken[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		String text1 = null;
		String text2 = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch (65535 & header) {
			case 1: {
				text1 = ParcelReader.readString(parcel, header);
				break;
			}

			case 2: {
				text2 = ParcelReader.readString(parcel, header);
				break;
			}

			default: {
				ParcelReader.skipField(parcel, header);
			}
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		// Either string is null if its id never appeared before end.
		return new IdToken(text1, text2);
	}
}
