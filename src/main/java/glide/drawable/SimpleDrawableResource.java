package glide.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * An implementation of {@link Resource} that wraps a {@link android.graphics.drawable.Drawable}
 * and has nothing to release when recycled.
 */
final class SimpleDrawableResource extends DrawableResource<Drawable> {

    /**
     * Returns null for null input, so a missing drawable gives no resource rather than an
     * exception.
     */
    static Resource<Drawable> wrap(Drawable drawable) {
        if (drawable != null) {
            return new SimpleDrawableResource(drawable);
        } else {
            return null;
        }
    }

    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<Drawable> getResourceClass() {
        // Reports the runtime class of the wrapped drawable, not just Drawable.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getByteSize() {
        // The size is clamped to at least 1. With no intrinsic size both dimensions are -1, giving
        // 4. If only one is -1, the negative product becomes 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
