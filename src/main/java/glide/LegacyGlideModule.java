/*
 * Deprecated pair of hooks: applyOptions configures a GlideBuilder, and registerComponents adds
 * components to a Glide Registry.
 */
package glide;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {

    void applyOptions(Context applicationContext, com.bumptech.glide.GlideBuilder builder);

    void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry);
}
