// Stand-in for the photo editor SDK's on/off option of a tool's settings list.
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

public class ToggleOption extends ValueOption {
    public static final Parcelable.Creator<ToggleOption> CREATOR = new Parcelable.Creator<ToggleOption>() {
        @Override
        public ToggleOption createFromParcel(Parcel parcel) {
            return new ToggleOption(parcel);
        }

        @Override
        public ToggleOption[] newArray(int size) {
            return new ToggleOption[size];
        }
    };

    public ToggleOption(int value) {
        super(value);
    }

    protected ToggleOption(Parcel parcel) {
        super(parcel);
    }
}
