/*
 * Offers one static method that has ZoneModule build a zone presenter from strings, preferences
 * and user status. The class is abstract and has no get(), so the static method is the only way
 * in.
 */
package app.di2;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;
import app.zone.ZonePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ZonePresenterFactory implements Factory<ZonePresenter> {
	/**
	 * Forwards the strings, preferences and user status unchanged to the zone module, then passes
	 * the zone presenter through Preconditions.checkNotNullFromProvides.
	 */
	public static ZonePresenter proxyProvideZonePresenter(ZoneModule zoneModule, ResourceStrings strings, PreferenceStore preferenceStore, UserStatus userStatus) {
		return Preconditions.checkNotNullFromProvides(zoneModule.newZonePresenter(strings, preferenceStore, userStatus));
	}
}
