package app.di2;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;
import app.zone.TagManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TagManagerFactory implements Factory<TagManager> {
	/**
	 * Forwards the strings, preferences and user status unchanged to the zone module, then passes
	 * the tag manager through Preconditions.checkNotNullFromProvides.
	 */
	public static TagManager proxyProvideTagManager(ZoneModule zoneModule, ResourceStrings networkClient, PreferenceStore preferenceStore, UserStatus userStatus) {
		return Preconditions.checkNotNullFromProvides(zoneModule.newTagManager(networkClient, preferenceStore, userStatus));
	}
}
