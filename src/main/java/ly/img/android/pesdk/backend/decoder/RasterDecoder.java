package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import app.geometry.MultiRect;

import ly.img.android.pesdk.backend.model.constant.ViewState;

public abstract class RasterDecoder extends Decoder {
    /**
     * Creates a new Decoder with a resourceId.
     *
     * @param resources  the android res manager
     * @param resourceId the resource to this decoder
     */
    public RasterDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    /**
     * Create a new Decoder with a URI.
     *
     * @param resources its needed to resolve the image
     * @param uri       the Uri to this decoder
     */
    public RasterDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }

    /**
     * Create a new Decoder without source.
     */
    public RasterDecoder() {
    }

    /**
     * Calculates the sample size: the exact sample rounded down, at least 1
     * and at most an eighth of the requested width and height.
     *
     * @param width    the requested width
     * @param height   the requested height
     * @param fullFill set to true if you want to fill the requested area
     * @return the sample size
     */
    private int calculateSampleSize(float width, float height, boolean fullFill) {
        // Caps the sample at one eighth of the target. Example: width 80 allows at most 10; width
        // below 8 gives 0, which wins over the minimum of 1.
        int maxResX = (int) (width / 8);
        int maxResY = (int) (height / 8);

        // The exact sample is floored so the decoded image is never smaller than requested, except
        // where the cap applies.
        return (int) Math.min(maxResY,
                Math.min(maxResX, Math.max(1.0, Math.floor(calculateExactSample(width, height, fullFill)))));
    }

    @Override
    public Bitmap getBitmap(int width, int height, boolean fullFill, ViewState viewState) {
        return decodeAsBitmap(null, calculateSampleSize(width, height, fullFill));
    }

    /**
     * calculate a {@link MultiRect}. But this get scaled down to a size that fill the view.
     *
     * @param vieRect   the box in absolute view coordinates
     * @param imageRect the box in absolute image coordinates. The image
     * @return a new {@link MultiRect} that represent a relative position in the view from (0,0)
     */
    protected MultiRect calculateImageSlice(RectF vieRect, RectF imageRect) {
        // Always scales to fill the view, so the slice covers the whole view area.
        float imageExactSample = calculateExactSample(vieRect.width(), vieRect.height(), true);

        MultiRect subRect = MultiRect.obtainFromRect(imageRect);
        {
            // Moves the origin to the view corner first, then scales into image pixels; reversing
            // the order would scale the offset too.
            subRect.offset(-vieRect.left, -vieRect.top);
            subRect.multiply(imageExactSample);
        }
        return subRect;
    }

    @Override
    public Bitmap getBitmap(RectF vieRect, RectF imageRect) {

        MultiRect sliceRectF = calculateImageSlice(vieRect, imageRect);

        Bitmap result = decodeAsBitmap(sliceRectF, calculateSampleSize(vieRect.width(), vieRect.height(), true));

        // The slice is pooled and must be recycled after decoding.
        sliceRectF.recycle2();
        return result;
    }

    @Override
    public Bitmap getBitmap(MultiRect clip, int exact) {
        return decodeAsBitmap(clip, exact);
    }

    @Override
    public boolean isVector() {
        return false;
    }

    /**
     * decodes the bitmap either of the whole image or of an image clip.
     *
     * @param clipRect    the clip from the imageRect, or null for the whole image
     * @param sampleValue the sample size
     * @return the decoded bitmap
     */
    public abstract Bitmap decodeAsBitmap(MultiRect clipRect, int sampleValue);

}
