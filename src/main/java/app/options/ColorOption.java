/*
 * List item whose content is a ColorValue instead of an image. Its preview is a 1x1 bitmap of that
 * color, it reports no image source, and it uses the color item layout with ColorViewHolder.
 * Equality and hash use only the color, so two options with different titles but the same color
 * are equal. It is parceled as the base title and image followed by the color.
 */
package app.options;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import model.ColorValue;
import res.LayoutIds;

public class ColorOption extends BaseOption {
    private ColorValue color;
    public static final Parcelable.Creator<ColorOption> CREATOR = new Parcelable.Creator<ColorOption>() {
        @Override
        public ColorOption createFromParcel(Parcel parcel) {
            return new ColorOption(parcel);
        }

        @Override
        public ColorOption[] newArray(int size) {
            return new ColorOption[size];
        }
    };

    protected ColorOption(Parcel parcel) {
        super(parcel);
        // Read after the base fields, in the order writeToParcel writes them.
        this.color = parcel.readParcelable(ColorValue.class.getClassLoader());
    }

    @Override
    public Bitmap getBitmap(int size) {
        int colorInt = this.color.getColorInt();
        // Builds a 1x1 ARGB_8888 bitmap of the color. The size argument is not used.
        return Bitmap.createBitmap(new int[]{colorInt, colorInt}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public int getType() {
        return LayoutIds.colorItem;
    }

    @Override
    public boolean hasImageSource() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Goes through getColor so an overriding subclass decides which color object is written.
        parcel.writeParcelable(getColor(), flags);
    }

    @Override
    public Class<? extends ly.img.android.pesdk.ui.adapter.ViewHolderAdapter.BaseViewHolder> getViewHolderClass() {
        return ColorViewHolder.class;
    }

    public ColorValue getColor() {
        return this.color;
    }

    @Override
    public int hashCode() {
        return this.color.hashCode();
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorOption && this.color.equals(((ColorOption) other).color);
    }
}
