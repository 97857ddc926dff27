/*
 * Fixed crop list entry with id imgly_crop_reset, a subtitle string resource as its title and the
 * reset icon as its image. It keeps FreeCropOption's layout and view holder but reports false from
 * isSelectable, unlike its parent.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import app.res2.StringIds;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import res.DefaultResourceIds;

public class CropResetOption extends FreeCropOption {
    public static final Parcelable.Creator<CropResetOption> CREATOR = new Parcelable.Creator<CropResetOption>() {
        @Override
        public CropResetOption createFromParcel(Parcel parcel) {
            return new CropResetOption(parcel);
        }

        @Override
        public CropResetOption[] newArray(int size) {
            return new CropResetOption[size];
        }
    };

    public CropResetOption() {
        // The string resource is resolved to text by the KeyedOption constructor when the entry is
        // created.
        super("imgly_crop_reset", StringIds.subtitleText, ImageSource.create(DefaultResourceIds.resetIcon));
    }

    protected CropResetOption(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
