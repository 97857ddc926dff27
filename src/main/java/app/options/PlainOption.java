/*
 * Keyed list item with a title resource and an image, drawn with the default view holder.
 * Parceling adds nothing beyond the keyed fields, and equality is KeyedOption's id-and-class test.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;
import res.LayoutIds;

/**
 * A keyed option with a fixed plain layout that reports false from isSelectable().
 */
public class PlainOption extends KeyedOption {
    public static final Parcelable.Creator<PlainOption> CREATOR = new Parcelable.Creator<PlainOption>() {
        @Override
        public PlainOption createFromParcel(Parcel parcel) {
            return new PlainOption(parcel);
        }

        @Override
        public PlainOption[] newArray(int size) {
            return new PlainOption[size];
        }
    };

    /**
     * The title resource id is resolved to text once, in KeyedOption.
     */
    public PlainOption(String id, int title, ImageSource imageSource) {
        super(id, title, imageSource);
    }

    @Override
    public int getType() {
        return LayoutIds.plainItem;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Class<? extends ly.img.android.pesdk.ui.adapter.ViewHolderAdapter.BaseViewHolder> getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    /**
     * Reads only what KeyedOption wrote, since this class writes nothing extra.
     */
    protected PlainOption(Parcel parcel) {
        super(parcel);
    }
}
