package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Keep;

import app.geometry.MultiRect;

import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.ViewState;

/**
 * This class used when the image is invalid.
 * This decoder has a zero size and returns no bitmap or drawable.
 */
@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public class NullDecoder extends Decoder {

    /**
     * Create a new Decoder with a resourceId.
     *
     * @param resources  the android res manager
     * @param resourceId the resource to this decoder
     */
    @Keep
    public NullDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    /**
     * Create a new Decoder with a URI.
     *
     * @param resources its needed to resolve the image
     * @param uri       the Uri to this decoder
     */
    @Keep
    public NullDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }

    @Override
    protected ImageSize decodeSize() {
        // A zero size makes calculateExactSample return 1 instead of dividing by zero.
        return ImageSize.ZERO;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public Bitmap getBitmap(int width, int height, boolean fullFill, ViewState viewState) {
        // Callers must handle a null bitmap from every getBitmap variant.
        return null;
    }

    @Override
    public Bitmap getBitmap(RectF vieRect, RectF imageRect) {
        return null;
    }

    @Override
    public Bitmap getBitmap(MultiRect clip, int exact) {
        return null;
    }

    @Override
    public boolean isVector() {
        return false;
    }
}
