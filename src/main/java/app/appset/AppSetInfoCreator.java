/*
 * Rebuilds a zza from a SafeParcelable-format Parcel using the same header-bounded loop as
 * AppSetIdCreator, except that field 1 and field 2 are both read as strings. Unknown fields are
 * skipped, so data with extra fields still parses. newArray supplies typed zza arrays for the
 * Parcelable framework.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Object used to create the parcelable.
 */
public final class AppSetInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);

        String appSetId = null;
        // Both fields start as null, so any field missing from the parcel reaches the zza
        // constructor as null.
        String scope = null;

        while (parcel.dataPosition() < readHeader) {
            int readPrefix = parcel.readInt();

            switch ((char) readPrefix) {
                case 1:
                    appSetId = SafeParcelReader.createString(parcel, readPrefix);
                    break;
                case 2:
                    scope = SafeParcelReader.createString(parcel, readPrefix);
                    break;
                default:
                    // Unknown fields are skipped.
                    SafeParcelReader.skipUnknownField(parcel, readPrefix);
                    break;
            }
        }

        // Checks that reading stopped exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);

        return new zza(appSetId, scope);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zza[size];
    }
}
