/*
 * One row of the gallery list: either a content row holding a ContentItem, or a header row holding
 * a ContentDailyHeader with its year, month and day. Both kinds carry a capture time and a month
 * label. The Parcelable code writes every field, so either kind survives a round trip, and
 * isContentMissing tells the two kinds apart.
 */
package app.gallery.list;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elmera.commons.database.model.Content;

import app.base.items.ContentItem;

import photo.content.PhotoGrouping;

public class GalleryItem implements Parcelable {
    private ContentDailyHeader header = null;
    private ContentItem content = null;
    /**
     * Stays -1 for content rows; only the header constructor sets year, month and day.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private final long takenAt;
    private final String monthLabel;

    /**
     * Content row: header stays null, and year, month and day stay -1.
     */
    public GalleryItem(ContentItem content, long timeMillis, final String monthLabel) {
        this.content = content;
        this.takenAt = timeMillis;
        this.monthLabel = monthLabel;
    }

    /**
     * Builds a content row from a database model, with its capture time from getTakenAt and its
     * label from PhotoGrouping.formatDate.
     */
    public static GalleryItem fromContent(Context context, Content model) {
        ContentItem item = new ContentItem(model);

        String key = PhotoGrouping.formatDate(item, context, 2);
        return new GalleryItem(item, model.getTakenAt(), key);
    }

    @Override
    public boolean equals(Object obj) {
        // Content rows compare by their content and header rows by their header, so the row kind
        // of this object picks the field that is compared.
        if (this.header == null) {
            return content.equals(((GalleryItem) obj).getContent());
        }

        return header.equals(((GalleryItem) obj).getHeader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly: content, header, year, month,
     * day, takenAt, label.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.content, flags);
        dest.writeParcelable(this.header, flags);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeLong(this.takenAt);
        dest.writeString(this.monthLabel);
    }

    /**
     * Header row constructor; content stays null, which is what isContentMissing checks.
     */
    public GalleryItem(ContentDailyHeader header, int year, int month, int day, long takenAt, final String monthLabel) {
        this.header = header;
        this.year = year;
        this.month = month;
        this.day = day;
        this.takenAt = takenAt;
        this.monthLabel = monthLabel;
    }

    protected GalleryItem(Parcel in) {
        // Whichever of content or header was null when written is read back as null, so the row
        // keeps its kind.
        this.content = in.readParcelable(ContentItem.class.getClassLoader());
        this.header = in.readParcelable(ContentDailyHeader.class.getClassLoader());
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.takenAt = in.readLong();
        this.monthLabel = in.readString();
    }

    /**
     * Returns the taken day of a header row.
     */
    public int getDay() {
        return day;
    }

    public String getMonthLabel() {
        return monthLabel;
    }

    public ContentDailyHeader getHeader() {
        return header;
    }

    public int getMonth() {
        return month;
    }

    public ContentItem getContent() {
        return content;
    }

    public long getTakenAt() {
        return takenAt;
    }

    public int getYear() {
        return year;
    }

    /**
     * True when the row holds no content, as for header rows.
     */
    public boolean isContentMissing() {
        return content == null;
    }

    /**
     * Parcelable needs this creator to rebuild rows through the Parcel constructor.
     */
    public static final Creator<GalleryItem> CREATOR = new Creator<GalleryItem>() {
        @Override
        public GalleryItem createFromParcel(Parcel source) {
            return new GalleryItem(source);
        }

        @Override
        public GalleryItem[] newArray(int size) {
            return new GalleryItem[size];
        }
    };
}
