/*
 * List item that carries an int value along with the base title and image, shown with the value
 * item layout and the default view holder. Equality is identity only and hashCode is not
 * overridden, so two options with the same value are still distinct. The value is parceled after
 * the base fields.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;
import res.LayoutIds;

public class ValueOption extends BaseOption {
    public static final Parcelable.Creator<ValueOption> CREATOR = new Parcelable.Creator<ValueOption>() {
        @Override
        public ValueOption createFromParcel(Parcel parcel) {
            return new ValueOption(parcel);
        }

        @Override
        public ValueOption[] newArray(int size) {
            return new ValueOption[size];
        }
    };
    /**
     * Written after the base fields in writeToParcel and read back in that order by the Parcel
     * constructor.
     */
    protected int value;

    /**
     * Leaves the title and image source null, so getBitmap returns null and getTitle returns null.
     */
    public ValueOption(int value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return LayoutIds.valueItem;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public Class<? extends ly.img.android.pesdk.ui.adapter.ViewHolderAdapter.BaseViewHolder> getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.value);
    }

    public ValueOption(int value, String title, ImageSource imageSource) {
        super(title, imageSource);
        this.value = value;
    }

    /**
     * Goes through BaseOption's int constructor, which resolves the title resource to text.
     */
    public ValueOption(int value, int title, ImageSource imageSource) {
        super(title, imageSource);
        this.value = value;
    }

    protected ValueOption(Parcel parcel) {
        super(parcel);
        this.value = parcel.readInt();
    }
}
