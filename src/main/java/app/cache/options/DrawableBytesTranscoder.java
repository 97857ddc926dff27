/*
 * Turns a drawable resource into bytes by dispatching on its concrete type. Bitmap drawables have
 * their bitmap pulled out and wrapped with the pool as a new resource before going to the bitmap
 * transcoder. GIF drawables go to the GIF transcoder with the same resource, only retyped. Any
 * other drawable yields null.
 */
package app.cache.options;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        // The bitmap branch is tested before the GIF branch. A drawable matching neither type
        // falls through to a null return, so callers must handle a null result.
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped with the pool through BitmapResource.obtain before the bitmap transcoder gets
            // it.
            return bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The resource object itself is passed on unchanged; castToGifResource only
            // reinterprets its generic type.
            return gifTranscoder.transcode(castToGifResource(toTranscode), options);
        } else {
            // We can only handle Bitmap and Gif Drawables.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Resource<GifDrawable> castToGifResource(Resource<Drawable> resource) {
        // The cast goes through the raw type because Java rejects a direct cast from
        // Resource<Drawable> to Resource<GifDrawable>. It holds only because transcode has already
        // checked the drawable with instanceof.
        return (Resource<GifDrawable>) (Resource) resource;
    }
}
