package app.recyclerview.anchor;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class AnchorState implements Parcelable {

    public static final Parcelable.Creator<AnchorState> CREATOR = new Parcelable.Creator<AnchorState>() {
        @Override
        public AnchorState createFromParcel(Parcel source) {
            return new AnchorState(source);
        }

        @Override
        public AnchorState[] newArray(int size) {
            return new AnchorState[size];
        }
    };
    /**
     * Defaults to 0, not null, so an empty state has position 0 and a null rect.
     */
    private Integer position = 0;
    private Rect rect;

    /**
     * Used only by createEmpty.
     */
    private AnchorState() {
    }

    AnchorState(int position, Rect rect) {
        this.position = position;
        this.rect = rect;
    }

    private AnchorState(Parcel in) {
        int tempPos = in.readInt();
        // -1 on the wire stands for a null position. It must mirror writeToParcel.
        this.position = tempPos == -1 ? null : tempPos;
        // Read after the position, matching the write order in writeToParcel.
        this.rect = in.readParcelable(AnchorState.class.getClassLoader());
    }

    static AnchorState createEmpty() {
        return new AnchorState();
    }

    public Rect getRect() {
        return this.rect;
    }

    public Integer getPosition() {
        return this.position;
    }

    /**
     * True for empty states and for anchors read back from a parcel with no rect.
     */
    public boolean isRectMissing() {
        return rect == null;
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * When a position is -1 it means that this marker has no position.
     *
     * @return true if there's no position, returns false otherwise
     */
    public boolean hasNoPosition() {
        return getPosition() == null || getPosition() == -1;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written as -1, so a real position of -1 reads back as null.
        dest.writeInt(this.position == null ? -1 : this.position);
        dest.writeParcelable(this.rect, 0);
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "AnchorState. Position = %d, Rect = %s", position, String.valueOf(rect));
    }
}
