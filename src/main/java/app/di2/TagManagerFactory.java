package app.di2;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;
import tags.TagManager;
import yi.c_2;
import yi.e_2;

public final class TagManagerFactory implements c_2<TagManager> {
	/**
	 * Forwards the strings, preferences and user status unchanged to the zone module, then passes
	 * the tag manager through e_2.e.
	 */
	public static TagManager proxyProvideTagManager(ZoneModule zoneModule, ResourceStrings networkClient, PreferenceStore preferenceStore, UserStatus userStatus) {
		return e_2.e(zoneModule.provideTagManager(networkClient, preferenceStore, userStatus));
	}
}
