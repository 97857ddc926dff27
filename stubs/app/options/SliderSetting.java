// Stand-in for the photo editor SDK's slider option of a tool's settings list.
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

public class SliderSetting extends ValueOption {
    public static final Parcelable.Creator<SliderSetting> CREATOR = new Parcelable.Creator<SliderSetting>() {
        @Override
        public SliderSetting createFromParcel(Parcel parcel) {
            return new SliderSetting(parcel);
        }

        @Override
        public SliderSetting[] newArray(int size) {
            return new SliderSetting[size];
        }
    };
    private final boolean selected;

    public SliderSetting(int value, int title, boolean selected) {
        super(value, title, null);
        this.selected = selected;
    }

    protected SliderSetting(Parcel parcel) {
        super(parcel);
        selected = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }
}
