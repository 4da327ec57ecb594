/*
 * Rebuilds a Credential from a Parcel laid out as a run of id-tagged fields. createFromParcel
 * takes the end position from the object header and reads one int header per field. It dispatches
 * on that header's id to fill one local per known id, then builds the Credential from those locals
 * once the position reaches end. newArray supplies typed Credential arrays for the
 * Parcelable.Creator contract.
 */
package app.credentials.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
   
   @Override
   public final Object[] newArray(int n) {
      return new Credential[n];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end marks where this object's fields stop, and it is the only bound on the loop below.
      int end = ParcelReader.readObjectHeader(parcel);
      String text1 = null;
      String text2 = null;
      Uri uri3 = null;
      ArrayList idTokens4 = null;
      String text5 = null;
      String text6 = null;
      String text9 = null;
      String text10 = null;
      // Fields may come in any order. A repeated id overwrites its earlier value, and an absent id
      // leaves its local null.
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
               uri3 = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
               break;
            }

            case 4: {
               idTokens4 = ParcelReader.readTypedList(parcel, header, IdToken.CREATOR);
               break;
            }

            case 5: {
               text5 = ParcelReader.readString(parcel, header);
               break;
            }

            case 6: {
               text6 = ParcelReader.readString(parcel, header);
               break;
            }

            case 9: {
               text9 = ParcelReader.readString(parcel, header);
               break;
            }

            case 10: {
               text10 = ParcelReader.readString(parcel, header);
               break;
            }

            // Ids 7 and 8, like any other unlisted id, go to skipField instead of being read into
            // a local.
            default: {
               ParcelReader.skipField(parcel, header);
            }
         }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      // Arguments follow ascending field id, 1 to 6 and then 9 and 10.
      return new Credential(text1, text2, uri3, idTokens4, text5, text6, text9, text10);
   }
}
