package app.di2

import app.face.EditPersonViewModel
import app.face.FacePersonPresenter
import app.util.NetworkHelper
import registry.ViewModelRegistry

class EditPersonModule {

    /**
     * Returns a new presenter each call.
     */
    fun provideRepository(networkHelper: NetworkHelper): FacePersonPresenter {
        return FacePersonPresenter(networkHelper)
    }

    /**
     * Shares whatever instance the registry holds for this type.
     */
    fun provideEditPersonViewModel(registry: ViewModelRegistry): EditPersonViewModel {
        return registry.get(EditPersonViewModel::class.java)
    }
}
