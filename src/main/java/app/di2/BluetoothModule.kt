/*
 * Supplies singleton presenters for the device setup and device reset flows. Both are built from
 * the same API client, preference store and a DeviceSetupViewModel read from the view-model
 * registry. They differ only in the fourth dependency, a BleConnection for setup and a
 * FactoryResetManager for reset.
 */
package app.di2

import app.devicereset.DeviceResetPresenter
import app.factoryreset.BleConnection
import app.factoryreset.FactoryResetManager
import app.factoryreset2.DeviceSetupPresenter
import app.factoryreset2.DeviceSetupViewModel
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BluetoothModule {

    @Provides
    @Singleton
    fun provideBluetoothSetupRepository(
        networkHelper: MonumentApiClient,
        viewModelRegistry: ViewModelRegistry,
        sharedPrefsHelper: PreferenceStore,
        bluetoothConnectionManager: BleConnection
    ): DeviceSetupPresenter {
        // The view model argument comes from calling the lookup method directly rather than from
        // the Dagger binding, so it is whatever the registry returns for that class at this
        // moment.
        return DeviceSetupPresenter(
            networkHelper,
            provideFactoryResetViewModel(viewModelRegistry),
            sharedPrefsHelper,
            bluetoothConnectionManager
        )
    }

    /**
     * Keyed by DeviceSetupViewModel's Java class, and cached by Dagger for consumers that inject
     * it.
     */
    @Provides
    @Singleton
    fun provideFactoryResetViewModel(
        viewModelRegistry: ViewModelRegistry
    ): DeviceSetupViewModel =
        viewModelRegistry[DeviceSetupViewModel::class.java]

    @Provides
    @Singleton
    fun provideBluetoothFactoryResetRepository(
        networkHelper: MonumentApiClient,
        viewModelRegistry: ViewModelRegistry,
        sharedPrefsHelper: PreferenceStore,
        bluetoothFactoryResetManager: FactoryResetManager
    ): DeviceResetPresenter {
        return DeviceResetPresenter(
            networkHelper,
            provideFactoryResetViewModel(viewModelRegistry),
            sharedPrefsHelper,
            bluetoothFactoryResetManager
        )
    }

}
