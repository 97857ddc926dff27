package glide.drawable;

import android.graphics.drawable.Drawable;

import load.ModelLoader;
import load.Options;
import resource.Resource;

/**
 * Passes an existing drawable straight through without decoding.
 */
public class DrawableDecoder implements ModelLoader<Drawable, Drawable> {

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height,
                                     Options options) {
        return SimpleDrawableResource.wrap(source);
    }

    @Override
    public boolean handles(Drawable source, Options options) {
        // Accepts every drawable, so no other decoder for this type is ever consulted.
        return true;
    }
}
