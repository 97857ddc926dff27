/*
 * Gson fills this holder from JSON, and locationInfo stays null when the "locationInfo" key is
 * absent.
 */
package app.location

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

public class TimeMachineLocation {

    @SerializedName("locationInfo")
    public val locationInfo: LocationInfo? = null

    companion object {
        fun fromJson(json: String): TimeMachineLocation? {
            val gson = Gson();
            return gson.fromJson(json, TimeMachineLocation::class.java)
        }
    }
}
