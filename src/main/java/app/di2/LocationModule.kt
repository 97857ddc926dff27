/*
 * Builds a Room database stored in the file locations.db and exposes its DAO as a
 * PlaceSearchSource. The DAO binding depends on the database binding, so the database is built
 * once and the DAO always comes from that instance.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.place.search.PlaceSearchSource
import com.elmera.app.location.LocationDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LocationModule {

    @Provides
    @Singleton
    fun provideLocationDatabase(
        @ApplicationContext context: Context
    ): LocationDatabase = Room.databaseBuilder(
        context.applicationContext,
        LocationDatabase::class.java,
        "locations.db"
    ).build()

    @Provides
    @Singleton
    fun provideLocationDao(
        locationDatabase: LocationDatabase
    ): PlaceSearchSource = locationDatabase.getLocationDao()
}
