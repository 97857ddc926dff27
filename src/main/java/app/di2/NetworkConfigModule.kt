/*
 * Creates one FavoritePresenter from the API client and UserStatus. Dagger binds by return type,
 * so consumers inject FavoritePresenter whatever the method is called.
 */
package app.di2

import app.config.UserStatus
import app.surprise2.FavoritePresenter
import app.util.MonumentApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkConfigModule {

    @Provides
    @Singleton
    fun provideNetworkConfigSync(
        networkHelper: MonumentApiClient,
        configurationManager: UserStatus
    ): FavoritePresenter {
        return FavoritePresenter(networkHelper, configurationManager)
    }

}
