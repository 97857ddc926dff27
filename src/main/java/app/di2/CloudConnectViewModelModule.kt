/*
 * Registers one DeviceInfoProvider built with no arguments, and keeps a helper that reads the
 * CloudConnectViewModel from the view-model registry by class.
 */
package app.di2

import accountsetup.CloudConnectViewModel
import deviceinfo.DeviceInfoProvider
import viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CloudConnectViewModelModule {

    /**
     * The registry lookup throws if its entry is not a CloudConnectViewModel.
     */
    fun provideCloudConnectViewModel(
        registry: ViewModelRegistry
    ): CloudConnectViewModel = registry[CloudConnectViewModel::class.java]

    @Provides
    @Singleton
    fun provideDeviceInfo(): DeviceInfoProvider {
        return DeviceInfoProvider()
    }
}
