/*
 * Rebuilds a SignInCredential from a Parcel of id-tagged fields. createFromParcel reads fields
 * until the end position from the object header, storing ids 1 to 4, 6 and 7 as strings and id 5
 * as a Uri, then builds the credential. newArray supplies typed arrays for the Creator contract.
 */
package app.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.identity.SignInCredential;

public final class SignInCredentialCreator implements
		Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new SignInCredential[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		String text1 = null;
		String text2 = null;
		String text3 = null;
		String text4 = null;
		Uri uri5 = null;
		String text6 = null;
		String text7 = null;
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

			case 3: {
				text3 = ParcelReader.readString(parcel, header);
				break;
			}

			case 4: {
				text4 = ParcelReader.readString(parcel, header);
				break;
			}

			case 5: {
				// Id 5 is the only field that is not a string and is decoded through Uri.CREATOR.
				// If it is absent, uri5 stays null.
				uri5 = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
				break;
			}

			case 6: {
				text6 = ParcelReader.readString(parcel, header);
				break;
			}

			case 7: {
				text7 = ParcelReader.readString(parcel, header);
				break;
			}

			default: {
				ParcelReader.skipField(parcel, header);
			}
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		// Arguments are in id order 1 to 7, with the Uri in fifth place.
		return new SignInCredential(text1, text2, text3, text4, uri5, text6, text7);
	}
}
