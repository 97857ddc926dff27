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
     * at the cast.
     */
    @Provides
    @Singleton
    fun provideContentProcessViewModel(
        registry: ViewModelRegistry
    ) : ObservableCounter = registry[ObservableCounter::class.java] as ObservableCounter

    @Provides
    @Singleton
    fun provideMigrateThumbnailViewModel(
        registry: ViewModelRegistry
    ) : MigrateThumbnailViewModel = registry[MigrateThumbnailViewModel::class.java] as MigrateThumbnailViewModel

    @Provides
    @Singleton
    fun provideSelectCacheLocationViewModel(
        registry: ViewModelRegistry
    ) : app.settings.binding.SelectCacheLocationViewModel = registry[SelectCacheLocationViewModel::class.java] as SelectCacheLocationViewModel
}
