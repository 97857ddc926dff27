package ly.img.android.pesdk.backend.decoder;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ly.img.android.AppContext;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.ViewState;
import ly.img.android.pesdk.utils.BitmapUtils;
import ly.img.android.pesdk.utils.MediaUtils;
import ly.img.android.pesdk.utils.UriUtils;

import app.geometry.MultiRect;
import app.geometry.RectPool;

/**
 * Base class of all image decoders.
 */
@SuppressWarnings("unused")
public abstract class Decoder {

    /**
     * When set to true, the data of all non-local uris is written into the device's cache folder
     * and all further access on such an uri reads the cached file.
     */
    public static boolean ENABLE_HARD_CACHE = false;

    protected int resourceId = 0;
    private Uri uri = null;
    private ImageSize imageSize = null;
    private Resources resources;
    protected final SOURCE sourceType;
    private boolean useCache;

    /**
     * Holds the MD5 handler. Read the javadoc of {@link ly.img.android.pesdk.backend.decoder.Decoder#getInputStream(Uri)}
     */
    private static CacheFileHandler cacheFileHandler = new CacheFileHandler();

    /**
     * Resets the cached size, so it will be decoded again on the next request.
     */
    public final void invalidateSize() {
        imageSize = null;
    }

    /**
     * Releases the resources of this decoder. Does nothing by default.
     */
    @SuppressWarnings("EmptyMethod")
    public void recycle() {
    }

    /**
     * A Decoder should set its size.
     *
     * @return the new calculated size
     */
    protected abstract ImageSize decodeSize();

    /**
     * Gives you the {@link ImageSize} of this decoder.
     *
     * @return the size of the image. Maybe width x height = 0
     */
    public final ImageSize getSize() {
        // The size is decoded lazily once and cached until invalidateSize is called.
        if (imageSize == null) {
            imageSize = decodeSize();
        }
        return imageSize;
    }

    /**
     * Return this input stream uri.
     *
     * @return the uri
     */
    public Uri getUri() {
        // Decoders built from a resource id get their uri on first access; this needs non-null
        // resources.
        if (uri == null) {
            uri = resourceToUri(getResources(), resourceId);
        }
        return uri;
    }

    protected Resources getResources() {
        return resources;
    }

    /**
     * This method calculate the exact sampling from the base image size.
     * This method work height and width of the image and give you the best matching exact value it can.
     *
     * @param targetWidth  the requested width
     * @param targetHeight the requested height
     * @param fullFill     set to true if you want to fill the targetArea
     * @return the exact calculated scale down value
     */
    protected float calculateExactSample(float targetWidth, float targetHeight, boolean fullFill) {
        ImageSize imageSize = getSize();
        int myWidth = imageSize.width;
        int myHeight = imageSize.height;

        // An empty or undecodable image reports a sample of 1 so callers never divide by zero.
        if (myWidth < 1 || myHeight < 1) {
            return 1;
        }

        float targetDiff = targetWidth / targetHeight;
        float myDiff = (float) myWidth / myHeight;

        // For fill, the side that would otherwise fall short sets the scale; for fit, the side that would overflow.
        // Example: a 400x100 image, target 100x100, fullFill: the image is wider, so 100/100 = 1.
        if (fullFill && myDiff < targetDiff
                || !fullFill && myDiff > targetDiff) {
            return myWidth / targetWidth;
        } else {
            return myHeight / targetHeight;
        }
    }

    /**
     * Fixes the exif orientation of the decoded result. Does nothing by default.
     */
    @SuppressWarnings("EmptyMethod")
    public void fixExifRotation() {
    }

    /**
     * Creates a new Decoder with a resourceId.
     *
     * @param resources  the android resources
     * @param resourceId the resource to this decoder
     */
    public Decoder(Resources resources, int resourceId) {
        // Resource id 0 means no source, so getUri on it would fail.
        sourceType = resourceId == 0 ? SOURCE.NONE : SOURCE.RESOURCE;
        this.resourceId = resourceId;
        this.resources = resources;
        this.useCache = false;
    }

    /**
     * Create a new Decoder with a URI.
     *
     * @param resources the {@link Resources resources} to load the image for.
     * @param uri       the Uri to this decoder
     */
    public Decoder(Resources resources, Uri uri) {
        this.uri = uri;
        this.resources = resources;
        sourceType = SOURCE.URI;
        // The flag is read at construction, so changing ENABLE_HARD_CACHE later does not affect
        // existing decoders.
        useCache = ENABLE_HARD_CACHE;
    }

    /**
     * Create a new Decoder without source.
     */
    public Decoder() {
        sourceType = SOURCE.GENERATIVE;
        useCache = false;
    }

    public enum SOURCE {
        GENERATIVE,
        RESOURCE,
        URI,
        NONE,
        ;
    }

    /**
     * Returns the android drawable.
     *
     * @return the drawable or null
     */
    public abstract Drawable getDrawable();

    /**
     * Gets a Bitmap from this decoder instance
     *
     * @param width     the expected width
     * @param height    the expected height
     * @param fullFill  if true the result will at least fill the requested area.
     *                  (If the decoder is not capable you get at least one fitted image.)
     * @param viewState the view state if available
     * @return the @Nullable Bitmap
     */
    public abstract Bitmap getBitmap(int width, int height, boolean fullFill, ViewState viewState);

    /**
     * Gets a Bitmap from this decoder instance by slice.
     *
     * @param vieRect   the area in view to get to image from. on absolute rect will start from 0,0
     * @param imageRect the area in image to get from. on absolute rect will start from 0,0
     * @return the @Nullable Bitmap
     */
    public abstract Bitmap getBitmap(RectF vieRect, RectF imageRect);

    /**
     * Gets a Bitmap from this decoder instance by slice.
     *
     * @param imageSlice the area of the image to decode
     * @param sample     the sample size
     * @return the @Nullable Bitmap
     */
    public abstract Bitmap getBitmap(MultiRect imageSlice, int sample);

    /**
     * checks if the list of {@link ViewState viewState}.
     *
     * @return the list states if the decoder. Default is null
     */
    @SuppressWarnings("WeakerAccess")
    public ViewState[] getStateList() {
        return null;
    }

    /**
     * Get the rotation value.
     *
     * @return the rotation of the decoded image, 0 by default
     */
    public int getRotation() {
        return 0;
    }

    /**
     * Returns the state of this decoder.
     *
     * @return true if this decoder support states
     */
    public boolean isStateful() {
        return false;
    }

    /**
     * Returns the state of this decoders content.
     *
     * @return true if this decoder can be scales as a vector
     */
    public abstract boolean isVector();

    /**
     * Create a uri from a android resource id
     *
     * @param resources  the resources to look the id up in
     * @param resourceId the resource id
     * @return a Uri that can be parsed into a {@link Decoder}
     */
    public static Uri resourceToUri(Resources resources, int resourceId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + resources.getResourcePackageName(resourceId)
                + '/' + resources.getResourceTypeName(resourceId)
                + '/' + resources.getResourceEntryName(resourceId));
    }

    /**
     * Get the {@link InputStream} of this decoder's image data.
     *
     * @return the filled {@link InputStream}
     * @see #getInputStream(Uri)
     */
    public InputStream getInputStream() throws FileNotFoundException {
        return useCache
                ? getInputStream(getUri())
                : getUncachedInputStream(getUri());
    }

    /**
     * An {@link InputStream} of a given uri.
     * <p>
     * When {@link #ENABLE_HARD_CACHE} is set, the data of a non-local uri is at first written into
     * a cache file. All following calls read this file directly.
     * </p>
     *
     * @param uri the uri
     * @return the filled {@link InputStream}
     * @throws FileNotFoundException there was a error on creating the inputStream
     */
    public static InputStream getInputStream(Uri uri) throws FileNotFoundException {
        // Local uris and a disabled cache bypass the cache; a null uri reaches
        // getUncachedInputStream, which throws.
        if (!ENABLE_HARD_CACHE || (uri != null && UriUtils.isLocalUri(uri))) {
            return getUncachedInputStream(uri);
        } else {
            if (uri == null) {
                throw new FileNotFoundException();
            }

            // A null file means MD5 was unavailable; the stream is then read directly.
            File file = cacheFileHandler.get(uri.toString());
            if (file != null) {
                try {
                    if (!file.exists()) {
                        Decoder.createCache(uri);
                    }

                    // wait until the cache file is completely written
                    while (file.exists() && !file.canRead()) {
                        try {
                            //noinspection BusyWait
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // If opening the cache file fails, execution drops through to the direct
                    // stream below.
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    // nothing to do here
                }
            } else {
                try {
                    return Decoder.getUncachedInputStream(uri);
                } catch (FileNotFoundException e) {
                    try {
                        throw new FileNotFoundException();
                    } catch (FileNotFoundException e1) {
                        // nothing to do here
                    }
                }
            }
            return Decoder.getUncachedInputStream(uri);
        }
    }

    /**
     * An {@link InputStream} of a given uri.
     *
     * @param uri the uri
     * @return the filled {@link InputStream}
     * @throws FileNotFoundException there was a error on creating the inputStream
     */
    public static InputStream getUncachedInputStream(Uri uri) throws FileNotFoundException {
        // A uri without a scheme cannot be resolved and is reported as not found.
        if (uri == null || uri.getScheme() == null) {
            throw new FileNotFoundException();
        }
        if (uri.getScheme().equals("http")
                || uri.getScheme().equals("https")
                || uri.getScheme().equals("ftp")) {

            // Network errors are only logged, and execution falls through to the asset and content
            // resolver attempts.
            try {
                URL url = new URI(uri.toString()).toURL();
                return url.openStream();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        String assetPath = UriUtils.getAssetPath(uri);
        if (assetPath != null) {
            try {
                return AppContext.getContext().getAssets().open(assetPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // On Android Q and later, the original media is requested so the data is not redacted.
        // Some providers reject this, and the plain uri is used instead.
        if (MediaUtils.isMediaStoreUri(uri) && MediaUtils.isAndroidQ()) {
            Uri originalUri = MediaStore.setRequireOriginal(uri);
            try {
                return getContentResolver().openInputStream(originalUri);
            } catch (UnsupportedOperationException e) {
                // Fallback to the plain uri
            }
        }

        return getContentResolver().openInputStream(uri);
    }

    /**
     * This extract every data from the given {@link Uri}. The data will written into the {@link ly.img.android.pesdk.backend.decoder.Decoder}
     * cacheFileHandler. The md5 sum is used as filename.
     *
     * @param uri the uri
     */
    public static synchronized void createCache(Uri uri) {
        File file = cacheFileHandler.get(uri.toString());
        if (file == null) {
            return;
        }
        File partFile = new File(file.getPath() + ".part");
        try {
            // Writes into a separate file that is renamed once the copy is complete, so readers
            // never see a partial cache file.
            file.setReadable(false);

            InputStream inputStream = Decoder.getUncachedInputStream(uri);
            FileOutputStream cacheFileOutputStream = new FileOutputStream(partFile);

            OutputStream netFileOutPutStream
                    = new BufferedOutputStream(cacheFileOutputStream);

            // Copies in 16 KiB chunks.
            byte[] bytes = new byte[1024 * 16];
            int byteCount;
            while ((byteCount = inputStream.read(bytes, 0, bytes.length)) != -1) {
                netFileOutPutStream.write(bytes, 0, byteCount);
            }
            netFileOutPutStream.flush();
            netFileOutPutStream.close();
            inputStream.close();

            if (!partFile.renameTo(file)) {
                //noinspection ResultOfMethodCallIgnored
                partFile.delete();
            }
            file.setReadable(true);
        } catch (IOException e) {
            e.printStackTrace();
            //noinspection ResultOfMethodCallIgnored
            partFile.delete();
        }

    }

    /**
     * This is an helper to crop down a given bitmap.
     *
     * @param bitmap the bitmap that need to cropped
     * @param clip   the clip rect in bitmap coordinated system
     * @param exact  the sample size the clip rect is divided by
     * @return the cropped bitmap, or the given bitmap if nothing needs to be cropped
     */
    protected static Bitmap fallbackCrop(Bitmap bitmap, RectF clip, int exact) {
        if (clip != null && bitmap != null) {
            MultiRect multiRect = MultiRect.obtainFromRect(clip);
            // The clip is in full-image coordinates; dividing by the sample maps it onto the
            // decoded bitmap. Example: clip 0,0,800,600 with sample 4 gives 0,0,200,150.
            Rect subRect = multiRect.divide(exact).getRounded();
            multiRect.recycle2();

            // if this the complete bitmap nothing need to crop.
            if (subRect.left != 0
                    || subRect.top != 0
                    || subRect.width() != bitmap.getWidth()
                    || subRect.height() != bitmap.getHeight()) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                // Clamps to the bitmap bounds so createBitmap does not throw for clips that run
                // past the edges.
                if (subRect.right > w) {
                    subRect.right = w;
                }
                if (subRect.bottom > h) {
                    subRect.bottom = h;
                }
                if (subRect.left < 0) {
                    subRect.left = 0;
                }
                if (subRect.top < 0) {
                    subRect.top = 0;
                }

                int x = subRect.left,
                        y = subRect.top,
                        width = subRect.width(),
                        height = subRect.height();

                if (width > 0 && height > 0) {
                    Bitmap newResult = Bitmap.createBitmap(bitmap, x, y, width, height);
                    bitmap = newResult;
                } else {
                    bitmap = BitmapUtils.emptyBitmapAlias;
                }

            }
            // The rounded rect comes from a pool and is returned on every path that creates it.
            RectPool.release(subRect);
        }
        return bitmap;
    }

    /**
     * Maps uris to files in the cache folder, named by the MD5 sum of the uri.
     */
    private final static class CacheFileHandler {
        private MessageDigest messageDigest;
        private File cacheDir;

        private CacheFileHandler() {
            // Falls back to internal cache when external storage is missing or unmounted.
            cacheDir = AppContext.getContext().getExternalCacheDir();
            if (cacheDir == null || !cacheDir.exists()) {
                cacheDir = AppContext.getContext().getCacheDir();
            }
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        /**
         * Get the MD5 named cache file
         *
         * @param name the request uri string
         * @return the cache file or null
         */
        @Nullable
        public synchronized File get(String name) {
            String path;
            if (messageDigest != null) {
                // The digest is shared, so access is synchronized; digest() resets it for the next call.
                // Leading zeros are lost in the hex name.
                messageDigest.update(name.getBytes());
                BigInteger bigInt = new BigInteger(1, messageDigest.digest());
                path = bigInt.toString(16);
            } else {
                return null;
            }
            return new File(getCacheDir(), path + ".tmp");
        }

        public File getCacheDir() {
            // Created on demand, since the cache folder may be cleared between calls.
            File file = new File(cacheDir, "image_source_cache");
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.mkdirs();
            }
            return file;
        }
    }

    private static ContentResolver getContentResolver() {
        return AppContext.getContext().getContentResolver();
    }
}
