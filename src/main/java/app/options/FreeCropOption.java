/*
 * Crop aspect list item keyed by id. The private no-argument constructor creates the free crop
 * entry, imgly_crop_free, with a title resource. When no title is set, resolveTitle finds the
 * CropAspectConfig with this id through the accessor and stores a ratio title built from it.
 * Subclasses reuse these constructors and the parceling.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import accessors.Accessor;
import crop.CropLayoutIds;
import app.res2.StringIds;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.CropViewHolder;
import crop.CropAspectConfig;

public class FreeCropOption extends KeyedOption {
    public static final Parcelable.Creator<FreeCropOption> CREATOR = new Parcelable.Creator<FreeCropOption>() {
        @Override
        public FreeCropOption createFromParcel(Parcel parcel) {
            return new FreeCropOption(parcel);
        }

        @Override
        public FreeCropOption[] newArray(int size) {
            return new FreeCropOption[size];
        }
    };

    private FreeCropOption() {
        super("imgly_crop_free", StringIds.titleText);
    }

    /**
     * The lookup happens only while the title is null. Once a title is set, it is returned
     * unchanged. Example: a config with width 4 and height 3 gives "4 : 3". If the accessor finds
     * nothing, the title stays null and null is returned.
     */
    public String resolveTitle(Accessor<CropAspectConfig> configAccessor) {
        if (getTitle() == null) {
            CropAspectConfig cropAspectConfig = resolveById(configAccessor);
            if (cropAspectConfig != null) {
                setTitle(cropAspectConfig.getAspectWidth() + " : " + cropAspectConfig.getAspectHeight());
            }
        }
        return super.getTitle();
    }

    public FreeCropOption(String id) {
        super(id);
    }

    public FreeCropOption(String id, int title) {
        super(id, title);
    }

    public FreeCropOption(String id, int title, ImageSource imageSource) {
        super(id, title, imageSource);
    }

    protected FreeCropOption(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getType() {
        return CropLayoutIds.itemLayout;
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
        return CropViewHolder.class;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
