/*
 * Builds two share helpers. SharePresenter gets WorkManager and the API client.
 * ContentShareListener gets a Context, the API client and the ContentShareState view model looked
 * up from the registry.
 */
package app.di2

import android.content.Context
import app.util.MonumentApiClient
import com.elmera.app.ui.share.ContentShareState
import viewmodel.ViewModelRegistry
import androidx.work.WorkManager
import share.SharePresenter
import app.share.ContentShareListener

class ShareModule {
    fun provideWorkService(
        workManager: WorkManager,
        networkHelper: MonumentApiClient
    ): SharePresenter {
        return SharePresenter(workManager, networkHelper)
    }

    /**
     * The share state is resolved through provideContentShareViewModel, so the listener gets
     * whatever the registry returns for ContentShareState.
     */
    fun provideShareService(
        context: Context,
        networkHelper: MonumentApiClient,
        registry: ViewModelRegistry
    ): ContentShareListener {
        return ContentShareListener(context, networkHelper, provideContentShareViewModel(registry))
    }

    fun provideContentShareViewModel(registry: ViewModelRegistry): ContentShareState {
        return registry.get(ContentShareState::class.java)
    }
}
