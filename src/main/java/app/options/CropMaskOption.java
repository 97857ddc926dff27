/*
 * FreeCropOption variant that keeps its parent's id, title and parceling but renders with the crop
 * header layout and CropMaskViewHolder. It adds no fields, so its Parcel constructor only
 * delegates.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import crop.CropLayoutIds;
import ly.img.android.pesdk.ui.viewholder.CropMaskViewHolder;

public class CropMaskOption extends FreeCropOption {
    public static final Parcelable.Creator<CropMaskOption> CREATOR = new Parcelable.Creator<CropMaskOption>() {
        @Override
        public CropMaskOption createFromParcel(Parcel parcel) {
            return new CropMaskOption(parcel);
        }

        @Override
        public CropMaskOption[] newArray(int size) {
            return new CropMaskOption[size];
        }
    };

    protected CropMaskOption(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getType() {
        // Returns the header layout id instead of the parent's item layout id.
        return CropLayoutIds.headerLayout;
    }

    @Override
    public Class<? extends ly.img.android.pesdk.ui.adapter.ViewHolderAdapter.BaseViewHolder> getViewHolderClass() {
        return CropMaskViewHolder.class;
    }
}
