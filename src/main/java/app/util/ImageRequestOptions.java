package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Custom RequestOptions used in app
 */
public final class ImageRequestOptions extends RequestOptions {

    /**
     * Every override here only narrows the return type, so chained calls keep the
     * ImageRequestOptions type. Each cast holds only while the superclass returns this object or a
     * copy of it.
     */
    @Override
    public ImageRequestOptions clone() {
        // A copy keeps its runtime type, so the cast keeps holding for cloned options.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions h(Class<?> cls) {
        return (ImageRequestOptions) super.h(cls);
    }

    @Override
    public ImageRequestOptions j(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.j(strategy);
    }

    @Override
    public ImageRequestOptions k() {
        return (ImageRequestOptions) super.k();
    }

    @Override
    public ImageRequestOptions l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    public ImageRequestOptions m(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.m(downsampleStrategy);
    }

    /**
     * This override and the ones below it add no behaviour. Arguments pass through unchanged, and
     * the super call's result is returned as this subtype.
     */
    @Override
    public ImageRequestOptions n(int i) {
        return (ImageRequestOptions) super.n(i);
    }

    @Override
    public ImageRequestOptions o(Drawable drawable) {
        return (ImageRequestOptions) super.o(drawable);
    }

    @Override
    public ImageRequestOptions p(DecodeFormat format) {
        return (ImageRequestOptions) super.p(format);
    }

    @Override
    public ImageRequestOptions V() {
        return (ImageRequestOptions) super.V();
    }

    @Override
    public ImageRequestOptions W() {
        return (ImageRequestOptions) super.W();
    }

    @Override
    public ImageRequestOptions X() {
        return (ImageRequestOptions) super.X();
    }

    @Override
    public ImageRequestOptions Y() {
        return (ImageRequestOptions) super.Y();
    }

    @Override
    public ImageRequestOptions b0(int i) {
        return (ImageRequestOptions) super.b0(i);
    }

    @Override
    public ImageRequestOptions c0(int i, int i2) {
        return (ImageRequestOptions) super.c0(i, i2);
    }

    @Override
    public ImageRequestOptions d0(Drawable drawable) {
        return (ImageRequestOptions) super.d0(drawable);
    }

    @Override
    public ImageRequestOptions e0(Priority priority) {
        return (ImageRequestOptions) super.e0(priority);
    }

    /**
     * The generic type parameter is kept so the option's type and its value still have to match at
     * compile time.
     */
    @Override
    public <Y> ImageRequestOptions i0(Option<Y> option, Y y) {
        return (ImageRequestOptions) super.i0(option, y);
    }

    @Override
    public ImageRequestOptions j0(Key key) {
        return (ImageRequestOptions) super.j0(key);
    }

    @Override
    public ImageRequestOptions k0(float f) {
        return (ImageRequestOptions) super.k0(f);
    }

    @Override
    public ImageRequestOptions l0(boolean z) {
        return (ImageRequestOptions) super.l0(z);
    }

    @Override
    public ImageRequestOptions o0(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.o0(transformation);
    }

    @Override
    public ImageRequestOptions r0(boolean z) {
        return (ImageRequestOptions) super.r0(z);
    }

    /**
     * Merging in another options object still returns this subtype. Other options can therefore be
     * folded in without losing the narrowed type.
     */
    @Override
    public ImageRequestOptions a(BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public ImageRequestOptions e() {
        return (ImageRequestOptions) super.e();
    }

    @Override
    public ImageRequestOptions f() {
        return (ImageRequestOptions) super.f();
    }
}
