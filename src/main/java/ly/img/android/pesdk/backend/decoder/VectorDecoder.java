package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.ViewState;

import app.geometry.MultiRect;

public abstract class VectorDecoder extends Decoder {

    /**
     * Creates a new Decoder with a resourceId.
     *
     * @param resources  the android resources
     * @param resourceId the resource to this decoder
     */
    public VectorDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    /**
     * Create a new Decoder with a URI.
     *
     * @param resources the {@link Resources resources} to load the image for.
     * @param uri       the Uri to this decoder
     */
    public VectorDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }


    /**
     * calculate a {@link MultiRect} relative to the view, limited to the view size.
     *
     * @param vieRect   the box in absolute view coordinates
     * @param imageRect the box in absolute image coordinates. The image
     * @return a new {@link MultiRect} that represent a relative position in the view from (0,0)
     */
    protected MultiRect calculateImageSlice(RectF vieRect, RectF imageRect) {
        MultiRect subRect = MultiRect.obtainFromRect(imageRect);
        {
            subRect.offset(-vieRect.left, -vieRect.top);
            // Vector output is in view pixels, so the slice is limited to the view bounds instead
            // of being scaled.
            subRect.setLimitRectF(new RectF(0, 0, vieRect.width(), vieRect.height()));
        }
        return subRect;
    }

    @Override
    public Bitmap getBitmap(MultiRect clip, int exact) {
        return getBitmap(clip, exact, null);
    }

    public Bitmap getBitmap(MultiRect clip, int exact, ViewState viewState) {
        ImageSize imageSize = getSize();
        // Divides the native size by the sample, rounding and keeping at least 1px. Example:
        // 300x50 with sample 4 gives 75x13; an exact of 0 yields infinity, which rounds to
        // Integer.MAX_VALUE.
        ImageSize newSize = new ImageSize(
                Math.max(1, Math.round(imageSize.width / (float) exact)),
                Math.max(1, Math.round(imageSize.height / (float) exact))
        );

        return decodeAsBitmap(newSize.width, newSize.height, clip, viewState);
    }

    @Override
    public boolean isVector() {
        return true;
    }

    @Override
    public Bitmap getBitmap(int width, int height, boolean fullFill, ViewState viewState) {
        float imageExactSample = calculateExactSample(width, height, fullFill);

        ImageSize imageSize = getSize();
        // A sample of 1 from a zero-size image still produces a 1x1 result.
        ImageSize newSize = new ImageSize(
                Math.max(1, Math.round(imageSize.width / imageExactSample)),
                Math.max(1, Math.round(imageSize.height / imageExactSample))
        );

        return decodeAsBitmap(newSize.width, newSize.height, null, viewState);
    }

    @Override
    public Bitmap getBitmap(RectF vieRect, RectF imageRect) {
        MultiRect sliceRectF = calculateImageSlice(vieRect, imageRect);

        // The output size is the view size, rounded; the slice picks the region that is drawn into
        // it.
        Bitmap bitmap = decodeAsBitmap(
                Math.round(vieRect.width()), Math.round(vieRect.height())
                , sliceRectF, null);

        sliceRectF.recycle2();
        return bitmap;
    }

    /**
     * Decodes the vector data into a bitmap
     *
     * @param width (Pixel) the width in pixels the result bitmap must have
     * @param height (Pixel) the height in pixels the result bitmap must have
     * @param exportClipRect only this sub rect must be scaled to width/height
     * @param viewState the view state to draw
     * @return the scaled bitmap
     */
    protected abstract Bitmap decodeAsBitmap(int width, int height, RectF exportClipRect, ViewState viewState);
}
