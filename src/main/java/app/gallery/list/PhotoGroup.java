/*
 * Holds a month byte, a year and a growing list of ContentItem objects, and carries them across a
 * Parcel in that field order. The Parcel constructor reads the byte, the int and then the typed
 * list, in the same order writeToParcel writes them, and CREATOR uses it to rebuild instances.
 * equals and hashCode both cover month, year and list, so two groups with the same date but
 * different items are not equal.
 */
package app.gallery.list;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.base.items.ContentItem;

import java.util.Objects;

/**
 * Parcelable group of content items tagged with a month byte and a year. Equality covers all
 * three fields.
 */
public class PhotoGroup implements Parcelable {

    /**
     * Android uses this creator to rebuild single groups and arrays of groups from a Parcel.
     */
    public static final Creator<PhotoGroup> CREATOR = new Creator<PhotoGroup>() {
        @Override
        public PhotoGroup createFromParcel(Parcel in) {
            return new PhotoGroup(in);
        }

        @Override
        public PhotoGroup[] newArray(int size) {
            return new PhotoGroup[size];
        }
    };
    private final byte month;
    private final int year;
    /**
     * Mutable list that getItems returns as is; new groups start empty, and parceled groups get
     * the list built from the Parcel.
     */
    private final List<ContentItem> items;

    public PhotoGroup(final byte month, final int year) {
        this.month = month;
        this.year = year;
        this.items = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final PhotoGroup that = (PhotoGroup) obj;

        if (this.month != that.month) {
            return false;
        }

        if (this.year != that.year) {
            return false;
        }

        // List comparison is delegated to Objects.equals, so two null lists compare equal and a
        // null list differs from any other.
        return Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        // Fields are combined with the multiplier 31 in the order equals checks them; month 3,
        // year 2020 and an empty list give (3*31+2020)*31+1 = 65504.
        int result = (int) month;
        result = 31 * result + year;
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte(month);
        dest.writeInt(year);
        dest.writeTypedList(items);
    }

    /**
     * Reads must follow the order writeToParcel writes in, or fields get filled from the wrong
     * bytes.
     */
    protected PhotoGroup(final Parcel in) {
        this.month = in.readByte();
        this.year = in.readInt();
        this.items = in.createTypedArrayList(ContentItem.CREATOR);
    }

    public void addItem(final ContentItem item) {
        items.add(item);
    }

    public List<ContentItem> getItems() {
        return items;
    }

    public byte getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

}
