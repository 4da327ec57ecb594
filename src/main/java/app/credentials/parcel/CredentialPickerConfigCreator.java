/*
 * Rebuilds a CredentialPickerConfig from a Parcel of id-tagged fields. createFromParcel reads
 * until the end position from the object header, storing ids 1 to 3 as booleans and ids 4 and 1000
 * as ints, then builds the object. newArray supplies typed arrays for the Creator contract.
 */
package app.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public final class CredentialPickerConfigCreator implements
		Parcelable.Creator {

	@Override
	public final Object[] newArray(int n) {
		return new CredentialPickerConfig[n];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		boolean flag3 = false;
		boolean flag2 = false;
		boolean flag1 = false;
		int number4 = 0;
		int number1000 = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch (65535 & header) {
			case 1: {
				flag1 = ParcelReader.readBoolean(parcel, header);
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
				number4 = ParcelReader.readInt(parcel, header);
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
		// Absent fields stay false or 0. Id 1000 is passed first, ahead of ids 1 to 4, so argument
		// order is not id order.
		return new CredentialPickerConfig(number1000, flag1, flag2, flag3, number4);
	}
}
