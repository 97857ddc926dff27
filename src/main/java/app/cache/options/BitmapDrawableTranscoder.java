/*
 * Wraps a bitmap resource as a BitmapDrawable resource tied to the given Resources, delegating to
 * Glide's LazyBitmapDrawableResource.
 */
package app.cache.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // A null Resources fails here at construction instead of later at transcode time.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // Unlike the bytes transcoder, the input is not recycled here; it is passed into the
        // returned wrapper.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
