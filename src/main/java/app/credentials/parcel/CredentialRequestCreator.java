/*
 * Rebuilds a CredentialRequest from a Parcel of id-tagged fields. createFromParcel takes the end
 * position from the object header, reads one header per field and dispatches on its id, then
 * builds the request once the position reaches end. Ids 3 and 4 are nested CredentialPickerConfig
 * objects decoded through that type's CREATOR. newArray supplies typed arrays for the Creator
 * contract.
 */
package app.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;

public final class CredentialRequestCreator implements
		Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new CredentialRequest[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		String[] texts2 = null;
		boolean flag8 = false;
		CredentialPickerConfig config3 = null;
		CredentialPickerConfig config4 = null;
		String text6 = null;
		String text7 = null;
		boolean flag5 = false;
		int number1000 = 0;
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
				texts2 = ParcelReader.readStringArray(parcel, header);
				break;
			}

			case 3: {
				// Ids 3 and 4 share a type, so only their slot in the constructor call tells them
				// apart. Swapping config3 and config4 there would swap which field each one feeds.
				config3 = ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
				break;
			}

			case 4: {
				config4 = ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
				break;
			}

			case 5: {
				flag5 = ParcelReader.readBoolean(parcel, header);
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

			case 8: {
				flag8 = ParcelReader.readBoolean(parcel, header);
				break;
			}

			case 1000: {
				number1000 = ParcelReader.readInt(parcel, header);
				break;
			}

			default: {
				ParcelReader.skipField(parcel, header);
			}
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		// Id 1000 goes first and id 8 comes last after the two strings, so argument order differs
		// from id order. Any field missing from the parcel is passed as null, false or 0.
		return new CredentialRequest(number1000, flag1, texts2, config3, config4, flag5, text6, text7, flag8);
	}
}
