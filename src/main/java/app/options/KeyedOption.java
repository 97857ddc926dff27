/*
 * Base for options identified by a string id. Equality and hash use only the id and the exact
 * runtime class, so a FreeCropOption and a CropMaskOption with the same id are not equal. The id
 * is parceled after the base title and image. resolveById passes the id to an Accessor to find the
 * matching config.
 */
package app.options;

import android.os.Parcel;

import accessors.Accessor;
import ly.img.android.AppContext;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import config.Config;

public abstract class KeyedOption extends BaseOption {
    protected final String id;

    protected KeyedOption(Parcel parcel) {
        super(parcel);
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares with getClass rather than instanceof, so a subclass instance never equals a
        // parent instance.
        if (obj != null && getClass() == obj.getClass()) {
            return getId().equals(((KeyedOption) obj).getId());
        }
        return false;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // The id must be non-null for hashCode and equals to work.
        return getId().hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The id is written after the title and image, matching the read order in the Parcel
        // constructor.
        parcel.writeString(this.id);
    }

    protected KeyedOption(String id) {
        this(id, null);
    }

    protected KeyedOption(String id, String title) {
        this(id, title, null);
    }

    protected KeyedOption(String id, String title, ImageSource imageSource) {
        super(title, imageSource);
        this.id = id;
    }

    protected KeyedOption(String id, int title) {
        this(id, AppContext.getResources().getString(title), null);
    }

    protected KeyedOption(String id, int title, ImageSource imageSource) {
        this(id, AppContext.getResources().getString(title), imageSource);
    }

    public <T extends Config> T resolveById(Accessor<T> finder) {
        return finder.find(getId());
    }
}
