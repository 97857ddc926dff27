package app.di2

import app.preferences.PreferenceStore
import app.util.NetworkHelper
import settings.SettingsPresenter

class SettingsModule {
    /**
     * Returns a new presenter each call.
     */
    fun provideSettingsPresenter(
        networkHelper: NetworkHelper,
        sharedPrefsHelper: PreferenceStore
    ): SettingsPresenter {
        return SettingsPresenter(networkHelper, sharedPrefsHelper)
    }
}
