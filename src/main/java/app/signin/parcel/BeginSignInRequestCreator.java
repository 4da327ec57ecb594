/*
 * Rebuilds a BeginSignInRequest from a Parcel of id-tagged fields. Ids 1 and 2 are nested option
 * objects decoded through their own CREATORs, and id 3 is a string. createFromParcel stops at the
 * end position given by the object header and then builds the request. newArray supplies typed
 * arrays for the Creator contract.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest.GoogleIdTokenRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest.PasswordRequestOptions;

public final class BeginSignInRequestCreator implements
		Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new BeginSignInRequest[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		PasswordRequestOptions passwordOptions1 = null;
		GoogleIdTokenRequestOptions idTokenOptions2 = null;
		String text3 = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch (65535 & header) {
			case 1: {
				// If id 1 or 2 never appears, that option object is passed to the constructor as
				// null.
				passwordOptions1 = ParcelReader.readParcelable(parcel, header, PasswordRequestOptions.CREATOR);
				break;
			}

			case 2: {
				idTokenOptions2 = ParcelReader.readParcelable(parcel, header,
						GoogleIdTokenRequestOptions.CREATOR);
				break;
			}

			case 3: {
				text3 = ParcelReader.readString(parcel, header);
				break;
			}

			default: {
				ParcelReader.skipField(parcel, header);
			}
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		// Arguments follow ascending id: 1, 2, 3.
		return new BeginSignInRequest(passwordOptions1, idTokenOptions2, text3);
	}
}
