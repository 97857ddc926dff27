package app.cache.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.v_2;

import util.ResourceUtil;

import load.Options;

import engine.Resource;

/**
 * Wraps a bitmap resource for drawing, using the Resources given at construction.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = ResourceUtil.checkNotNull(resources);
    }

    @Override public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // The options argument is not used.
        return v_2.f(resources, toTranscode);
    }
}
