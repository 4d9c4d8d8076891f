/*
 * Rebuilds a zzc from a Parcel written in the SafeParcelable layout. The object header gives the
 * position where this object's data ends, and the loop reads field records until that point: field
 * 1 becomes the string appSetId and field 2 the int scope. Any other field is skipped. newArray
 * gives the Parcelable framework typed zzc arrays.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Object used to create the parcel.
 */
public final class AppSetIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);

        String appSetId = null;
        // Absent fields keep these defaults, so an empty object yields a null id and scope 0.
        int scope = 0;

        while (parcel.dataPosition() < readHeader) {
            int readPrefix = parcel.readInt();

            // The cast keeps the low 16 bits of the record header, which hold the field id; the
            // full header is still passed on so the reader can find the field's size.
            switch ((char) readPrefix) {
                case 1:
                    appSetId = SafeParcelReader.createString(parcel, readPrefix);
                    break;
                case 2:
                    scope = SafeParcelReader.readInt(parcel, readPrefix);
                    break;
                default:
                    // Unknown fields are skipped.
                    SafeParcelReader.skipUnknownField(parcel, readPrefix);
                    break;
            }
        }

        // Checks that the loop ended exactly at the end position from the header rather than
        // overrunning it.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);

        return new zzc(appSetId, scope);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzc[size];
    }
}
