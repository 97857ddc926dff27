/*
 * Base Resource for drawables: it rejects null at construction, prepares bitmap data for drawing
 * on initialize and, where possible, hands out a new drawable from get.
 */
package glide.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * An abstract wrapper class for resources that provide a Drawable.
 *
 * @param <T> the type of drawable
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        // Calls prepareToDraw on the bitmap, or on a GIF's first frame, so it can be readied
        // before first use; other drawable types skip this step.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a ConstantState, every caller shares this one instance and its state; otherwise
        // each call gets a new drawable built from the constant state.
        if (constantState == null) {
            return drawable;
        }
        Drawable clone = constantState.newDrawable();
        return (T) clone;
    }
}
