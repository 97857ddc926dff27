/*
 * Provides a FacePersonPresenter wrapping the API client and an EditPersonState looked up by class
 * in the ViewModelRegistry; neither provider depends on the other.
 */
package app.di2

import app.face.EditPersonState
import app.face.FacePersonPresenter
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry

class EditPersonModule {

    fun provideRepository(networkHelper: MonumentApiClient): FacePersonPresenter {
        return FacePersonPresenter(networkHelper)
    }

    fun provideEditPersonViewModel(registry: ViewModelRegistry): EditPersonState {
        return registry.get(EditPersonState::class.java)
    }
}
