/*
 * Passes an already-decoded Drawable through Glide unchanged, accepting every source and wrapping
 * it in a SimpleDrawableResource.
 */
package glide.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height,
                                     Options options) {
        // A null source yields a null resource from wrap rather than an exception.
        return SimpleDrawableResource.wrap(source);
    }

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }
}
