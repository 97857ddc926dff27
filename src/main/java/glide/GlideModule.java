/*
 * Abstract base whose registerComponents does nothing unless a subclass overrides it.
 */
package glide;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class GlideModule {
	
	public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
	}
}
