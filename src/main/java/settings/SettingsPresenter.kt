package settings

import app.preferences.PreferenceStore
import app.util.MonumentApiClient

/**
 * The settings presenter SettingsModule builds over the device client and the preferences; no
 * screen asks the graph for it.
 */
class SettingsPresenter(
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore
)
