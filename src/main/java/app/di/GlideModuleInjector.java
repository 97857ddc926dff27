package app.di;

import com.elmera.app.ui.gallery.ContentImageLoader;
import com.elmera.app.utils.MonumentGlideModule;

/**
 * Injects objects that are not created through the Android injectors.
 */
public interface GlideModuleInjector
{
	/**
	 * Glide builds its module by reflection, so its fields must be injected through this explicit
	 * call.
	 */
	void injectGlideModule(MonumentGlideModule glideModule);
	/**
	 * The image loader is also created outside Dagger and needs its fields filled by hand.
	 */
	void injectGallery(ContentImageLoader imageLoader);

}
