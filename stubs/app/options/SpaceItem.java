// Stand-in for the photo editor SDK's empty space entry of a list.
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

public class SpaceItem extends ValueOption {
    public static final Parcelable.Creator<SpaceItem> CREATOR = new Parcelable.Creator<SpaceItem>() {
        @Override
        public SpaceItem createFromParcel(Parcel parcel) {
            return new SpaceItem(parcel);
        }

        @Override
        public SpaceItem[] newArray(int size) {
            return new SpaceItem[size];
        }
    };
    private final int size;

    public SpaceItem(int size) {
        super(0);
        this.size = size;
    }

    protected SpaceItem(Parcel parcel) {
        super(parcel);
        size = parcel.readInt();
    }

    public int getSize() {
        return size;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(size);
    }
}
