/*
 * Supplies the PIN editor pieces. providePinViewModel fetches EditorState from the registry, and
 * providePinService takes that state as a parameter, so the state must be resolved before the
 * presenter can be built.
 */
package app.di2

import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import pinentry.EditorPresenter
import pinentry.EditorState
import viewmodel.ViewModelRegistry

class PinModule {

    fun providePinService(
        sharedPrefsHelper: PreferenceStore,
        networkHelper: MonumentApiClient,
        pinViewModel: EditorState
    ): EditorPresenter {
        return EditorPresenter(sharedPrefsHelper, networkHelper, pinViewModel)
    }

    fun providePinViewModel(viewModelRegistry: ViewModelRegistry): EditorState {
        return viewModelRegistry.get(EditorState::class.java)
    }
}
