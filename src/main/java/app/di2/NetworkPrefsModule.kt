/*
 * Builds a SetupAccountPresenter from the API client and preference store, creating a fresh
 * presenter each time it is called.
 */
package app.di2

import setupaccount.SetupAccountPresenter
import app.preferences.PreferenceStore
import app.util.MonumentApiClient

class NetworkPrefsModule {
    fun provideService(networkHelper: MonumentApiClient,
                       sharedPrefsHelper: PreferenceStore): SetupAccountPresenter {
        return SetupAccountPresenter(networkHelper, sharedPrefsHelper)
    }
}
