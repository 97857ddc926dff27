/*
 * Binds one ConnectionMonitor for the application component, built from the injected
 * ConnectionManagerProvider.
 */
package app.di2

import app.volume.ConnectionMonitor
import connection.ConnectionManagerProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ConnectionMonitorModule {

    @Provides
    @Singleton
    fun provideConnectionMonitor(
        connectionManagerProvider: ConnectionManagerProvider
    ): ConnectionMonitor {
        // The graph must be able to supply ConnectionManagerProvider, or Hilt fails at compile
        // time.
        return ConnectionMonitor(connectionManagerProvider)
    }


}
