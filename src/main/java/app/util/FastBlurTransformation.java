/*
 * A Glide bitmap transformation that shrinks an image by an integer sampling factor and then blurs
 * it with the library's FastBlur at a given radius. Radius and sampling are its only state. They
 * drive equality, the hash code and the disk cache key, so two instances with the same pair share
 * cached results.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

public class FastBlurTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {
    /**
     * The defaults are a radius of 25 and a sampling of 1; the constructors with fewer arguments
     * fill them in, and a sampling of 1 keeps the full size.
     */
    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;
    private int radius;
    private int sampling;

    public FastBlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public FastBlurTransformation(int radius) {
        this(radius, DEFAULT_SAMPLING);
    }

    public FastBlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    // Downscales the bitmap by the sampling factor, then blurs it
    @Override
    protected Bitmap transform(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Uses integer division: a 1000×800 image with sampling 4 gives a 250×200 target. The
        // result stays at this reduced size rather than at outWidth×outHeight.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full source, drawn at the origin, fill the
        // smaller bitmap exactly.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Filtering smooths the downscale instead of picking the nearest pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // The true flag lets the blur write into the pooled bitmap rather than allocate another
        // one.
        return jp.wasabeef.glide.transformations.internal.FastBlur.blur(bitmap, radius, true);
    }

    @Override
    public String toString() {
        return "FastBlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FastBlurTransformation) {
            FastBlurTransformation transformation = (FastBlurTransformation) o;
            return transformation.radius == radius && transformation.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes radius and sampling into the hash so that it agrees with equals.
        return -91725257 + radius * 1000 + sampling * 10;
    }

    // Cache key of this transformation
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Radius and sampling are appended to a fixed prefix, so each pair gets its own disk cache
        // entry.
        String string = "com.elmera.app.utils.FastBlurTransformation.1" + radius + sampling;
        messageDigest.update(string.getBytes(com.bumptech.glide.load.Key.CHARSET));
    }
}
