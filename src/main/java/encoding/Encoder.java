/*
 * Builds Glide URLs for face thumbnails on the device and empties Glide's memory and disk caches.
 * encode needs the API client from the two-argument constructor; clearCache and onAddressChanged
 * work with either constructor.
 */
package encoding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import app.util.MonumentApiClient;

/**
 * The images the app has cached from the device: they are cleared when the device is reached
 * at another address or its connection status changes, so no image of another device or session
 * is shown.
 */
public class Encoder {

    private final Context context;

    private MonumentApiClient apiClient;

    public Encoder(Context context) {
        // Holding the application context keeps this object from keeping an Activity alive. The
        // passed context is kept only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Encoder(Context context, MonumentApiClient apiClient) {
        this(context);
        this.apiClient = apiClient;
    }

    /**
     * The Glide model of a face's thumbnail: its image on the device, fetched through the device's
     * HTTP client (MonumentGlideModule's GlideUrl loader). Without a device address, none (Glide
     * shows the error image).
     */
    public GlideUrl encode(int faceId) {
        // Returns null with the one-argument constructor or before an address is known. Otherwise
        // face 42 maps to the base URL plus faces/42/image.
        if (apiClient == null || apiClient.getAddressStore().getAddress() == null) {
            return null;
        }
        return new GlideUrl(apiClient.getAddressStore().getBaseUrl() + "faces/" + faceId + "/image");
    }

    /** Memory on the main thread, disk off it, as Glide requires. */
    public void clearCache() {
        final Glide glide = Glide.get(context);
        new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        // Each call starts a new named thread for the disk clear.
        new Thread(glide::clearDiskCache, "ImageCacheClear").start();
    }

    public void onAddressChanged() {
        clearCache();
    }
}
