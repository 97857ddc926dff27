package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;

import android.graphics.BitmapFactory;

/**
 * Bitmap encoding for the thumbnails the app makes itself.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Draws the drawable resource at its own size into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Context context, @DrawableRes int resId) {
        final Drawable drawable = ContextCompat.getDrawable(context, resId);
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
}
