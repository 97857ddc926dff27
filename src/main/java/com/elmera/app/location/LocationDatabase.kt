/*
 * Room database base whose only DAO accessor returns a PlaceSearchSource.
 */
package com.elmera.app.location

import androidx.room.RoomDatabase
import app.place.search.PlaceSearchSource

abstract class LocationDatabase : RoomDatabase() {

    companion object {}

    abstract fun getLocationDao(): PlaceSearchSource
}
