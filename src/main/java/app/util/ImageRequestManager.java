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
     * Keeps the manager's default options always of the ImageRequestOptions subtype. Foreign
     * options are copied into a fresh ImageRequestOptions first.
     */
    @Override
    protected void C(RequestOptions requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.C(requestOptions);
        } else {
            // The new instance starts empty, so only the settings from the given options are
            // carried over.
            super.C(new ImageRequestOptions().a(requestOptions));
        }
    }

    public ImageRequestManager(Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> i(Class<ResourceType> resourceClass) {
        // Constructs the builder subtype directly. That lets the casts in the overrides below hold
        // for every request started from this manager.
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public ImageRequestBuilder<Bitmap> j() {
        return (ImageRequestBuilder<Bitmap>) super.j();
    }

    @Override
    public ImageRequestBuilder<Drawable> l() {
        return (ImageRequestBuilder<Drawable>) super.l();
    }

    @Override
    public ImageRequestBuilder<Drawable> t(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.t(uri);
    }

    @Override
    public ImageRequestBuilder<Drawable> u(File file) {
        return (ImageRequestBuilder<Drawable>) super.u(file);
    }

    @Override
    public ImageRequestBuilder<Drawable> v(Integer integer) {
        return (ImageRequestBuilder<Drawable>) super.v(integer);
    }

    @Override
    public ImageRequestBuilder<Drawable> w(Object obj) {
        return (ImageRequestBuilder<Drawable>) super.w(obj);
    }

    @Override
    public ImageRequestBuilder<Drawable> x(String str) {
        return (ImageRequestBuilder<Drawable>) super.x(str);
    }
}
