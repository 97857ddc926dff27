package app.di2

import app.preferences.PreferenceStore
import app.util.NetworkHelper
import editor.EditorPresenter
import editor.EditorState
import registry.ViewModelRegistry

class PinModule {

    /**
     * The editor state is injected rather than fetched so the presenter uses the instance from
     * providePinViewModel.
     */
    fun providePinService(
        sharedPrefsHelper: PreferenceStore,
        networkHelper: NetworkHelper,
        pinViewModel: EditorState
    ): EditorPresenter {
        return EditorPresenter(sharedPrefsHelper, networkHelper, pinViewModel)
    }

    /**
     * Shared via the registry.
     */
    fun providePinViewModel(viewModelRegistry: ViewModelRegistry): EditorState {
        return viewModelRegistry.get(EditorState::class.java)
    }
}
