// Stand-in for the photo editor SDK's main menu quick option that can be disabled (undo, redo, ...).
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.options.ValueOption;

public class SwitchOption extends ValueOption {
    public static final Parcelable.Creator<SwitchOption> CREATOR = new Parcelable.Creator<SwitchOption>() {
        @Override
        public SwitchOption createFromParcel(Parcel parcel) {
            return new SwitchOption(parcel);
        }

        @Override
        public SwitchOption[] newArray(int size) {
            return new SwitchOption[size];
        }
    };
    private boolean disabled;

    public SwitchOption(int value, int title) {
        super(value, title, null);
    }

    protected SwitchOption(Parcel parcel) {
        super(parcel);
        disabled = parcel.readByte() != 0;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (disabled ? 1 : 0));
    }
}
