/*
 * Keyed filter list item shown with ImageFilterViewHolder. Its view type depends on the layout
 * name it is asked for.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import filter.ViewTypes;
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;

public class ImageFilterOption extends KeyedOption {
    public static final Parcelable.Creator<ImageFilterOption> CREATOR = new Parcelable.Creator<ImageFilterOption>() {
        @Override
        public ImageFilterOption createFromParcel(Parcel parcel) {
            return new ImageFilterOption(parcel);
        }

        @Override
        public ImageFilterOption[] newArray(int size) {
            return new ImageFilterOption[size];
        }
    };

    public ImageFilterOption(String id, int title) {
        super(id, title);
    }

    @Override
    public int getLayout(String layoutName) {
        // The folder subitem layout name selects the subitem view type, and any other name gets
        // the regular item type. layoutName must be non-null, since equals is called on it.
        return layoutName.equals("FLAVOR_OPTION_LIST_FOLDER_SUBITEM") ? ViewTypes.subItem : ViewTypes.item;
    }

    @Override
    public int getType() {
        return ViewTypes.item;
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
        return ImageFilterViewHolder.class;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    protected ImageFilterOption(Parcel parcel) {
        super(parcel);
    }
}
