/*
 * Hilt module installed in the singleton component. It builds a SettingsPresenter from the API
 * client and preference store, and a SurprisePresenter from the preference store alone.
 */
package app.di2

import app.preferences.PreferenceStore
import app.surprise.SurprisePresenter
import app.util.MonumentApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import settings.SettingsPresenter

@Module
@InstallIn(SingletonComponent::class)
class SettingsModule {
    /**
     * Returns a new SettingsPresenter on every call, with the API client first and the preference
     * store second.
     */
    fun provideSettingsPresenter(
        networkHelper: MonumentApiClient,
        sharedPrefsHelper: PreferenceStore
    ): SettingsPresenter {
        return SettingsPresenter(networkHelper, sharedPrefsHelper)
    }

    @Provides
    @Singleton
    fun provideSettingsRepository(
        sharedPrefsHelper: PreferenceStore
    ): SurprisePresenter {
        return SurprisePresenter(sharedPrefsHelper)
    }
}
