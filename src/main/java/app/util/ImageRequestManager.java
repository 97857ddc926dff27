/*
 * Glide request manager that creates ImageRequestBuilder instances in as and keeps its default
 * options as ImageRequestOptions. asBitmap, asDrawable and the load overloads reach as through the
 * base class. Here they only narrow the return type.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Custom RequestManager used in app
 */
public class ImageRequestManager extends RequestManager {

    /**
     * A plain RequestOptions is merged onto a fresh ImageRequestOptions, so the defaults stored
     * here are always of the subclass and casts on options derived from them hold.
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new ImageRequestOptions().apply(requestOptions));
        }
    }

    public ImageRequestManager(Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The base class builds asBitmap, asDrawable and load through as, so creating the subclass
     * here is what makes the casts in the overrides below succeed.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Each load starts from asDrawable, so the result decodes to a Drawable.
     */
    @Override
    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Integer integer) {
        return (ImageRequestBuilder<Drawable>) super.load(integer);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Object obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(String str) {
        return (ImageRequestBuilder<Drawable>) super.load(str);
    }
}
