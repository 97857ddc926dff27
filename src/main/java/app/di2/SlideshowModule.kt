/*
 * Creates SlideshowControlPresenter and SlideshowPresenter, each from the API client and a
 * SlideshowViewModel. provideSlideshowViewModel obtains that view model from the registry; when
 * both presenters receive the same instance, they operate on one view model.
 */
package app.di2

import app.slideshow.SlideshowPresenter
import app.slideshow.SlideshowViewModel
import app.slideshow2.SlideshowControlPresenter
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry

class SlideshowModule {

    fun provideSlideshowRepository(
        networkHelper: MonumentApiClient,
        viewModel: SlideshowViewModel
    ): SlideshowControlPresenter {
        return SlideshowControlPresenter(networkHelper, viewModel)
    }

    fun provideSlideshowProcessor(
        networkHelper: MonumentApiClient,
        viewModel: SlideshowViewModel
    ): SlideshowPresenter {
        return SlideshowPresenter(networkHelper, viewModel)
    }

    fun provideSlideshowViewModel(viewModelRegistry: ViewModelRegistry): SlideshowViewModel {
        return viewModelRegistry.get(SlideshowViewModel::class.java)
    }

}
