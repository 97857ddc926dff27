package app.di2

import app.album.picker.AddPhotosPresenter
import app.util.NetworkHelper

class NetworkModule {

    /**
     * Returns a new presenter each call.
     */
    fun provideService(networkHelper: NetworkHelper): AddPhotosPresenter {
        return AddPhotosPresenter(networkHelper)
    }

}
