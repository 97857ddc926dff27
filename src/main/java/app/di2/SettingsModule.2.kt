package app.di2

import app.preferences.PreferenceStore
import app.surprise.SurprisePresenter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SettingsModule {

    /**
     * One SurprisePresenter backed by the shared preference store.
     */
    @Provides
    @Singleton
    fun provideSettingsRepository(
        sharedPrefsHelper: PreferenceStore
    ): SurprisePresenter {
        return SurprisePresenter(sharedPrefsHelper)
    }

}
