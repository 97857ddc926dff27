/*
 * Exposes three view models from the shared view-model registry as application-wide singletons: an
 * ObservableCounter and the view models for thumbnail migration and cache-location selection. Each
 * binding is keyed by the requested class, and Dagger keeps the first result, so consumers never
 * see a later registry entry.
 */
package app.di2

import app.photos.ObservableCounter
import app.settings.binding.MigrateThumbnailViewModel
import app.settings.binding.SelectCacheLocationViewModel
import viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MigrationViewModelModule {

    /**
     * Each binding here reads its view model from the registry by class; a mismatched entry throws
     * in the lookup.
     */
    @Provides
    @Singleton
    fun provideContentProcessViewModel(
        registry: ViewModelRegistry
    ) : ObservableCounter = registry[ObservableCounter::class.java]

    @Provides
    @Singleton
    fun provideMigrateThumbnailViewModel(
        registry: ViewModelRegistry
    ) : MigrateThumbnailViewModel = registry[MigrateThumbnailViewModel::class.java]

    /**
     * Like the other two, this binding is resolved lazily the first time something injects it.
     */
    @Provides
    @Singleton
    fun provideSelectCacheLocationViewModel(
        registry: ViewModelRegistry
    ) : SelectCacheLocationViewModel = registry[SelectCacheLocationViewModel::class.java]
}
