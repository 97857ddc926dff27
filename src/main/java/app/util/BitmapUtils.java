/*
 * Turns drawables and image files into bitmaps, and bitmaps into JPEG bytes or JPEG files at
 * quality 90. fileToJpegBytes decodes at full size and passes the result to bitmapToJpegBytes.
 * decodeThumbnail reads only the bounds first, so it can pick a sample size before decoding. Every
 * method is static and keeps no state.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.BitmapFactory;

/**
 * Bitmap encoding for the thumbnails the app makes itself.
 */
public final class BitmapUtils {

    /**
     * The size in pixels that both sides must stay at or above before decodeThumbnail stops
     * halving.
     */
    private static final int THUMBNAIL_SIZE = 400;

    private BitmapUtils() {
    }

    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 90 of 100, and the whole JPEG is buffered in memory before the array is
        // returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Draws the drawable resource at its own size into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Context context, @DrawableRes int resId) {
        final Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A drawable with no intrinsic size reports -1 or 0, so each side is clamped to 1, because
        // createBitmap rejects sizes below 1.
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The image file re-encoded as JPEG; an empty array when the file cannot be decoded.
     */
    public static byte[] fileToJpegBytes(File file) {
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return bitmap == null ? new byte[0] : bitmapToJpegBytes(bitmap);
    }

    /**
     * The image file decoded at a power-of-two scale that still covers the 400 x 400 thumbnail
     * bounds; null when the file cannot be decoded.
     */
    public static Bitmap decodeThumbnail(File file) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Halving continues only while both halved sides stay at least 400. A 3000 x 2000 image
        // goes from 1 to 2 to 4 (750 x 500), then stops because 375 x 250 falls below. Unreadable
        // bounds leave outWidth negative, so the sample size stays 1.
        while (options.outWidth / (sampleSize * 2) >= THUMBNAIL_SIZE && options.outHeight / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        // The same options object is reused, so the bounds-only flag must be cleared; otherwise
        // the second decode would return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Writes the bitmap to the file as JPEG, replacing what the file held.
     */
    public static void saveBitmapAsJpeg(Bitmap bitmap, File file) throws FileNotFoundException {
        final FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
