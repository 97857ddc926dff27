/*
 * Snapshot of one Content record that can travel through an Android Parcel, plus a mutable
 * selection flag. The constructor copies each value from Content once, narrowing the year to short
 * and the month, day and type to byte. Equality and hashing rest on the content id alone, so an
 * item is found in lists and sets whatever its selection or other fields hold. writeToParcel and
 * the Parcel constructor write and read the same twelve values in one fixed order.
 */
package app.base.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.elmera.commons.database.model.Content;

public class ContentItem implements Parcelable {

    private final Double duration;
    private final boolean edited;
    private final boolean downloaded;
    private final long downloadedAt;
    private final long localMediaId;
    /**
     * The casts in the constructor keep only the low bits: a month of 12 fits, but a year above
     * 32767 would wrap to a negative short.
     */
    private final short takenYear;
    private final byte takenMonth;
    private final byte takenDay;
    private final long takenAt;
    private final byte type;
    /**
     * The only non-final field; it is parcelled but left out of equals and hashCode.
     */
    private boolean selected;
    private final int contentId;

    public ContentItem(Content content) {
        this.contentId = content.getId();
        // Every item built from Content starts unselected; only the Parcel constructor restores a
        // saved selection.
        this.selected = false;
        this.takenYear = (short) content.getTakenYear();
        this.takenMonth = (byte) content.getTakenMonth();
        this.takenDay = (byte) content.getTakenDay();
        this.takenAt = content.getTakenAt();
        this.type = (byte) content.getType();
        this.duration = content.getDuration();
        this.edited = content.isEdited();
        this.downloaded = content.isDownloaded();
        this.downloadedAt = content.getDownloadedAt();
        this.localMediaId = content.getLocalMediaId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContentItem that = (ContentItem) o;

        // Only the id is compared, matching hashCode, so two items for the same content with
        // different selection state are equal.
        return contentId == that.contentId;
    }

    public boolean isSameDay(ContentItem other) {
        // Compares calendar parts, not takenAt: items taken at 08:00 and 23:00 with the same year,
        // month and day return true.
        return other.getTakenDay() == getTakenDay() && other.getTakenMonth() == getTakenMonth() && other.getTakenYear() == getTakenYear();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contentId);
        // The short year is widened to int here and cast back to short when read, so both sides
        // must change together.
        dest.writeInt(this.takenYear);
        dest.writeByte(this.takenMonth);
        dest.writeByte(this.takenDay);
        dest.writeLong(this.takenAt);
        dest.writeByte(this.type);
        // writeValue and readValue keep a null duration as null, which a primitive writeDouble
        // could not.
        dest.writeValue(this.duration);
        dest.writeByte(this.edited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.downloaded ? (byte) 1 : (byte) 0);
        dest.writeLong(this.downloadedAt);
        dest.writeLong(this.localMediaId);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ContentItem(Parcel in) {
        this.contentId = in.readInt();
        this.takenYear = (short) in.readInt();
        this.takenMonth = in.readByte();
        this.takenDay = in.readByte();
        this.takenAt = in.readLong();
        this.type = in.readByte();
        this.duration = (Double) in.readValue(Double.class.getClassLoader());
        this.edited = in.readByte() != 0;
        this.downloaded = in.readByte() != 0;
        this.downloadedAt = in.readLong();
        this.localMediaId = in.readLong();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel source) {
            return new ContentItem(source);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    public long getDownloadedAt() {
        return downloadedAt;
    }

    public Double getDuration() {
        return duration;
    }

    public int getId() {
        return contentId;
    }

    public long getLocalMediaId() {
        return localMediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTakenAt() {
        return takenAt;
    }

    public int getTakenDay() {
        return takenDay;
    }

    @Override
    public int hashCode() {
        return contentId;
    }

    public int getTakenMonth() {
        return takenMonth;
    }

    public int getTakenYear() {
        return takenYear;
    }

    public byte getType() {
        return type;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isEdited() {
        return edited;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
