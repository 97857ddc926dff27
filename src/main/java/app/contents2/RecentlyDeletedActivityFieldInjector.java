/*
 * Each setter assigns its argument directly to one field of the given activity, with no null
 * check, so a later call replaces any earlier value.
 */
package app.contents2;

import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity;

import app.editor.GalleryViewModel;
import app.base.items.ContentObservables;

/**
 * Static setters that fill the injected fields of {@link RecentlyDeletedActivity}.
 */
public final class RecentlyDeletedActivityFieldInjector
{

	public static void injectContentObservables(RecentlyDeletedActivity activity, ContentObservables observables)
	{
		activity.O = observables;
	}

	public static void injectGalleryViewModel(RecentlyDeletedActivity activity, GalleryViewModel presenter)
	{
		activity.N = presenter;
	}

	/**
	 * Fills field M with the list presenter; the other two setters fill O and N the same way.
	 */
	public static void injectListPresenter(RecentlyDeletedActivity activity, ContentListPresenter listPresenter)
	{
		activity.M = listPresenter;
	}

}
