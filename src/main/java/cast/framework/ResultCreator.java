/*
 * Rebuilds a PersonsListener from a SafeParcel-encoded parcel. validateObjectHeader yields the end
 * position of the object. The loop then reads one field header at a time, stores the value that
 * belongs to its id, and skips ids it does not know. ensureAtEnd confirms that reading stopped at
 * that end. Fields missing from the parcel keep the defaults declared below, so an empty object
 * gives null strings, lists and options, false flags, 0.0 and 0.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import cast.LaunchOptions;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local keeps its default unless its field id shows up in the parcel.
        boolean flag4 = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> stringList = null;
        String stringValue = null;
        LaunchOptions launchOptions = null;
        com.google.android.gms.cast.framework.media.CastMediaOptions mediaValue = null;
        ArrayList<String> secondList = null;
        double doubleValue = 0.0D;
        boolean flag6 = false;
        boolean flag8 = false;
        boolean flag10 = false;
        boolean flag11 = false;
        boolean flag12 = false;
        boolean flag14 = false;
        int intValue = 0;

        // Fields may arrive in any order. If an id repeats, the later value overwrites the earlier
        // one.
        while(parcel.dataPosition() < end) {
            // Each field header holds the field id; getFieldId() extracts it for the switch.
            int start = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(start)) {
                case 2:
                    stringValue = SafeParcelReader.createString(parcel, start);
                    break;
                case 3:
                    stringList = SafeParcelReader.createStringList(parcel, start);
                    break;
                case 4:
                    flag4 = SafeParcelReader.readBoolean(parcel, start);
                    break;
                case 5:
                    launchOptions = SafeParcelReader.createParcelable(parcel, start, LaunchOptions.CREATOR);
                    break;
                case 6:
                    flag6 = SafeParcelReader.readBoolean(parcel, start);
                    break;
                case 7:
                    mediaValue = SafeParcelReader.createParcelable(parcel, start, com.google.android.gms.cast.framework.media.CastMediaOptions.CREATOR);
                    break;
                case 8:
                    flag8 = SafeParcelReader.readBoolean(parcel, start);
                    break;
                case 9:
                    doubleValue = SafeParcelReader.readDouble(parcel, start);
                    break;
                case 10:
                    flag10 = SafeParcelReader.readBoolean(parcel, start);
                    break;
                case 11:
                    flag11 = SafeParcelReader.readBoolean(parcel, start);
                    break;
                case 12:
                    flag12 = SafeParcelReader.readBoolean(parcel, start);
                    break;
                case 13:
                    secondList = SafeParcelReader.createStringList(parcel, start);
                    break;
                case 14:
                    flag14 = SafeParcelReader.readBoolean(parcel, start);
                    break;
                case 15:
                    intValue = SafeParcelReader.readInt(parcel, start);
                    break;
                default:
                    // Skipping past the unknown field's bytes keeps the parcel positioned at the
                    // next header.
                    SafeParcelReader.skipUnknownField(parcel, start);
            }
        }

        // Reading must end exactly at the declared object length, so an overrun or a truncated
        // field is rejected here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow ascending field id, from 2 to 15. That order differs from the order
        // of the local declarations. For example, stringValue (id 2) comes before stringList (id
        // 3).
        return new PersonsListener(stringValue, stringList, flag4, launchOptions, flag6, mediaValue, flag8, doubleValue, flag10, flag11, flag12, secondList, flag14, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // The new array holds null elements.
        return new PersonsListener[size];
    }
}
