/*
 * Base model for the option list items. Subclasses pick a layout id through getType and a view
 * holder class, while this class keeps the title and image source and parcels both. Parceling is
 * ordered: title, then image source, and each subclass appends its own fields after calling super.
 * So every Parcel constructor must read in the same order its writeToParcel writes. The image
 * source can also be created lazily from a resource id and then cached.
 */
package app.options;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.View;

import ly.img.android.AppContext;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * This is the base list item. It holds the title, an optional image, and the flag read by
 * isVisibleItem() and set by setSelectable().
 */
public abstract class BaseOption implements ly.img.android.pesdk.ui.adapter.AdapterItem {
    private ImageSource imageSource;
    private String title;
    /**
     * Starts true, so a new option reports itself visible until setSelectable(false) is called.
     */
    protected boolean enabled = true;

    protected BaseOption() {
    }

    /**
     * Reads the title, then the image source, matching writeToParcel. Subclass Parcel constructors
     * read their own fields only after this returns.
     */
    protected BaseOption(Parcel parcel) {
        this.title = parcel.readString();
        this.imageSource = parcel.readParcelable(ImageSource.class.getClassLoader());
    }

    /**
     * Decodes a square bitmap, so a size of 64 gives 64x64. Returns null when no image source is
     * set.
     */
    private Bitmap decodeBitmap(int size) {
        ImageSource imageSource = this.imageSource;
        if (imageSource == null) {
            return null;
        }
        return imageSource.getBitmap(size, size, false);
    }

    @Override
    public void attachToView(View view) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored source. When none is stored and getResourceId is non-zero, it creates one
     * from that id and caches it in the field.
     */
    public ImageSource getImageSource() {
        if (this.imageSource == null && getResourceId() != 0) {
            this.imageSource = ImageSource.create(getResourceId());
        }
        return this.imageSource;
    }

    @Override
    public Class<? extends ly.img.android.pesdk.ui.adapter.ViewHolderAdapter.BaseViewHolder> getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    public boolean hasImageSource() {
        return this.imageSource != null;
    }

    /**
     * The layoutName argument is ignored, and the layout is the subclass's getType id.
     * ImageFilterOption overrides this to vary by name.
     */
    @Override
    public int getLayout(String layoutName) {
        return getType();
    }

    /**
     * The color options override this to draw their color instead of decoding an image.
     */
    public Bitmap getBitmap(int size) {
        return decodeBitmap(size);
    }

    public String getTitle() {
        return this.title;
    }

    public abstract int getType();

    @Override
    public boolean isVisibleItem() {
        return this.enabled;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.enabled = selectable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Title first, then image source. Subclasses write their extra fields after calling this.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeParcelable(imageSource, flags);
    }

    protected BaseOption(String title) {
        this(title, null);
    }

    protected BaseOption(String title, ImageSource imageSource) {
        this.title = title;
        this.imageSource = imageSource;
    }

    /**
     * Resolves the string resource through AppContext once, at construction, so the stored title
     * is the text, not the id.
     */
    protected BaseOption(int title, ImageSource imageSource) {
        this(AppContext.getResources().getString(title), imageSource);
    }

    /**
     * Zero means no image source is set. Otherwise this is the id the ImageSource reports.
     */
    public int getResourceId() {
        ImageSource imageSource = this.imageSource;
        if (imageSource == null) {
            return 0;
        }
        return imageSource.getResourceId();
    }
}
