/*
 * Rebuilds a HintRequest from a Parcel of id-tagged fields. createFromParcel reads fields until
 * the end position from the object header, filling one local per known id, then builds the
 * request. Id 1 is a nested CredentialPickerConfig, id 4 is a string array and id 1000 is an int.
 * newArray supplies typed arrays for the Creator contract.
 */
package app.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintRequestCreator implements
		Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new HintRequest[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		String[] texts4 = null;
		String text6 = null;
		String text7 = null;
		CredentialPickerConfig config1 = null;
		int number1000 = 0;
		boolean flag5 = false;
		boolean flag3 = false;
		boolean flag2 = false;
		// A missing field keeps its default: null for the config, array and strings, false for
		// flags and 0 for id 1000.
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch (65535 & header) {
			case 1: {
				config1 = ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
				break;
			}

			case 2: {
				flag2 = ParcelReader.readBoolean(parcel, header);
				break;
			}

			case 3: {
				flag3 = ParcelReader.readBoolean(parcel, header);
				break;
			}

			case 4: {
				texts4 = ParcelReader.readStringArray(parcel, header);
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
		// Id 1000 leads the argument list, followed by ids 1 through 7 in order.
		return new HintRequest(number1000, config1, flag2, flag3, texts4, flag5, text6, text7);
	}
}
