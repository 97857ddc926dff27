package app.di2

import android.content.Context
import app.util.NetworkHelper
import com.elmera.app.ui.share.ContentShareState
import registry.ViewModelRegistry
import session.UserSession
import share.SharePresenter
import app.share.ContentShareListener

class ShareModule {
    /**
     * Builds a new presenter per call from the session and network helper.
     */
    fun provideWorkService(
        workManager: UserSession,
        networkHelper: NetworkHelper
    ): SharePresenter {
        return SharePresenter(workManager, networkHelper)
    }

    /**
     * Looks up the share state through provideContentShareViewModel, so it gets the registry's
     * shared instance.
     */
    fun provideShareService(
        context: Context,
        networkHelper: NetworkHelper,
        registry: ViewModelRegistry
    ): ContentShareListener {
        return ContentShareListener(context, networkHelper, provideContentShareViewModel(registry))
    }

    /**
     * Instance lifetime follows the registry.
     */
    fun provideContentShareViewModel(registry: ViewModelRegistry): ContentShareState {
        return registry.get(ContentShareState::class.java)
    }
}
