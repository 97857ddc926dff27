/*
 * Wraps the injected API client in a new AddPhotosPresenter on every call.
 */
package app.di2

import app.album.picker.AddPhotosPresenter
import app.util.MonumentApiClient

class NetworkModule {

    fun provideService(networkHelper: MonumentApiClient): AddPhotosPresenter {
        return AddPhotosPresenter(networkHelper)
    }

}
