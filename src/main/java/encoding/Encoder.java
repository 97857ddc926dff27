package encoding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * The images the app has cached from the device: they are cleared when the device is reached
 * at another address or its connection status changes, so no image of another device or session
 * is shown.
 */
public class Encoder {

    private final Context context;

    public Encoder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Memory on the main thread, disk off it, as Glide requires. */
    public void clearCache() {
        final Glide glide = Glide.get(context);
        new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        new Thread(glide::clearDiskCache, "ImageCacheClear").start();
    }

    public void onAddressChanged() {
        clearCache();
    }
}
