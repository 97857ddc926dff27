/*
 * ValueOption with a title resource and an image, using the same value item layout as its parent.
 * It adds no fields, so parceling and identity-only equality come from ValueOption.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import res.LayoutIds;

public class ImageOption extends ValueOption {
    public static final Parcelable.Creator<ImageOption> CREATOR = new Parcelable.Creator<ImageOption>() {
        @Override
        public ImageOption createFromParcel(Parcel parcel) {
            return new ImageOption(parcel);
        }

        @Override
        public ImageOption[] newArray(int size) {
            return new ImageOption[size];
        }
    };

    /**
     * The title resource is turned into text through BaseOption's int constructor. The value is
     * stored by ValueOption.
     */
    public ImageOption(int value, int title, ImageSource imageSource) {
        super(value, title, imageSource);
    }

    protected ImageOption(Parcel parcel) {
        super(parcel);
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
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
