package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Custom RequestBuilder used in app
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private. Instances are created by ImageRequestManager.i, which keeps every builder
     * from that manager of this subtype.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This override and all below it only narrow the return type so chaining keeps
     * ImageRequestBuilder. Each cast holds only while the superclass returns this builder or a
     * copy of it.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> s0(RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.s0(requestListener);
    }

    /**
     * Accepts any options type. ImageRequestManager.C separately wraps default options into
     * ImageRequestOptions.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> a(BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * A cloned builder keeps its runtime type, so the cast holds for copies as well.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> h(Class<?> cls) {
        return (ImageRequestBuilder<TranscodeType>) super.h(cls);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> j(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> l() {
        return (ImageRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> m(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.m(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> n(int i) {
        return (ImageRequestBuilder<TranscodeType>) super.n(i);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.o(drawable);
    }

    /**
     * The listener overloads differ only in how the superclass treats the listener; this override
     * adds nothing to either.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> F0(RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.F0(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> G0(Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.G0(bitmap);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> H0(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.H0(drawable);
    }

    /**
     * The load-source overloads below pass the model through unchanged. Null handling is left to
     * the superclass.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> I0(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.I0(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> J0(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.J0(file);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> K0(Integer num) {
        return (ImageRequestBuilder<TranscodeType>) super.K0(num);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> L0(Object obj) {
        return (ImageRequestBuilder<TranscodeType>) super.L0(obj);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> M0(String str) {
        return (ImageRequestBuilder<TranscodeType>) super.M0(str);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> V() {
        return (ImageRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> W() {
        return (ImageRequestBuilder<TranscodeType>) super.W();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> X() {
        return (ImageRequestBuilder<TranscodeType>) super.X();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Y() {
        return (ImageRequestBuilder<TranscodeType>) super.Y();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b0(int i) {
        return (ImageRequestBuilder<TranscodeType>) super.b0(i);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> c0(int i, int i2) {
        return (ImageRequestBuilder<TranscodeType>) super.c0(i, i2);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> d0(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.d0(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> e0(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.e0(priority);
    }

    /**
     * The type parameter ties the option to its value type, as in the superclass.
     */
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> i0(Option<Y> option, Y y) {
        return (ImageRequestBuilder<TranscodeType>) super.i0(option, y);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> j0(Key key) {
        return (ImageRequestBuilder<TranscodeType>) super.j0(key);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> k0(float f) {
        return (ImageRequestBuilder<TranscodeType>) super.k0(f);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> l0(boolean z) {
        return (ImageRequestBuilder<TranscodeType>) super.l0(z);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.o0(transformation);
    }

    /**
     * The transition options must accept TranscodeType or a supertype, matching the superclass
     * signature.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> P0(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.P0(transitionOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> r0(boolean z) {
        return (ImageRequestBuilder<TranscodeType>) super.r0(z);
    }
}
