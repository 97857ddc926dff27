/*
 * Creates a MigrateThumbnailPresenter from the preference store and the image download service
 * binder. Both are passed in that order to its constructor, and a new presenter is returned on
 * each call.
 */
package app.di2

import app.cachemanage.MigrateThumbnailPresenter
import app.di.ble.ImageDownloadServiceBinder
import app.preferences.PreferenceStore

class ImageDownloadModule {

    fun provideDownloadService(
        sharedPrefsHelper: PreferenceStore,
        imageDownloadServiceBinder: ImageDownloadServiceBinder
    ): MigrateThumbnailPresenter =
        MigrateThumbnailPresenter(
            sharedPrefsHelper,
            imageDownloadServiceBinder
        )

}
