package com.elmera.commons.model.events

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.JsonObject

object JsonObjectParceler {
    fun write(json: JsonObject?, parcel: Parcel, flags: Int) {
        // A null body is written as a null string, which Gson reads back as null.
        parcel.writeString(json?.toString())
    }

    fun create(parcel: Parcel): JsonObject? {
        return Gson().fromJson(parcel.readString(), JsonObject::class.java)
    }
}
