/*
 * Color option that also carries a width and height, with its color held as a mutable IntColor, a
 * ColorValue storing a raw int. Instances are built only from a Parcel. The ColorOption
 * constructor reads the color, then this constructor resets the size to -1 and keeps a typed
 * reference to that same color object. getColor, getBitmap, equals and hashCode all use that
 * reference. setColorValue changes the color in place, which also changes equality and hash.
 */
package app.options;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import model.ColorValue;
import res.LayoutIds;

public class SizedColorOption extends ColorOption {
    public static final Parcelable.Creator<SizedColorOption> CREATOR = new Parcelable.Creator<SizedColorOption>() {
        @Override
        public SizedColorOption createFromParcel(Parcel parcel) {
            return new SizedColorOption(parcel);
        }

        @Override
        public SizedColorOption[] newArray(int size) {
            return new SizedColorOption[size];
        }
    };
    /**
     * Width and height are not parceled and restart at -1. hasSize treats any value not above zero
     * as unset.
     */
    private float height;
    private IntColor typedColor;
    private float width;

    /**
     * getColorInt returns the stored int. equals requires the exact class, superclass equality and
     * an equal int, in that order.
     */
    public static class IntColor extends ColorValue {
        public static final Parcelable.Creator<IntColor> CREATOR = new Parcelable.Creator<IntColor>() {
            @Override
            public SizedColorOption.IntColor createFromParcel(Parcel parcel) {
                return new SizedColorOption.IntColor(parcel);
            }

            @Override
            public SizedColorOption.IntColor[] newArray(int size) {
                return new SizedColorOption.IntColor[size];
            }
        };
        /**
         * This field is written to the parcel after the superclass data and read back in the same
         * order.
         */
        private int value;

        protected IntColor(Parcel parcel) {
            super(parcel);
            this.value = parcel.readInt();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass() || !super.equals(other)) {
                return false;
            }
            return this.value == ((IntColor) other).value;
        }

        @Override
        public int getColorInt() {
            return this.value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.value);
        }
    }

    protected SizedColorOption(Parcel parcel) {
        super(parcel);
        this.width = -1.0f;
        this.height = -1.0f;
        // the parceled color is always read back as an IntColor
        this.typedColor = (IntColor) super.getColor();
    }

    @Override
    public Bitmap getBitmap(int size) {
        int colorInt = this.typedColor.getColorInt();
        // Same 1x1 color bitmap as ColorOption, taken from the typed color.
        return Bitmap.createBitmap(new int[]{colorInt, colorInt}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public boolean hasImageSource() {
        return false;
    }

    @Override
    public int getType() {
        return LayoutIds.sizedColorItem;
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
    public Class<? extends ly.img.android.pesdk.ui.adapter.ViewHolderAdapter.BaseViewHolder> getViewHolderClass() {
        return ColorViewHolder.class;
    }

    @Override
    public ColorValue getColor() {
        return this.typedColor;
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        return this.typedColor.hashCode();
    }

    /**
     * Both sides must be above zero: width 100 with height 0 counts as unsized.
     */
    public boolean hasSize() {
        return this.width > 0.0f && this.height > 0.0f;
    }

    /**
     * Mutates the shared IntColor, so hashCode and equals change. Do not call this while the
     * option is a key in a hash-based collection.
     */
    public void setColorValue(int colorValue) {
        this.typedColor.setValue(colorValue);
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the ColorOption fields are written, so width and height are lost on restore.
        super.writeToParcel(parcel, flags);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SizedColorOption && this.typedColor.equals(((SizedColorOption) obj).typedColor);
    }
}
