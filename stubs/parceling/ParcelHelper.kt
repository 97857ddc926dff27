// Stand-in for the photo editor SDK's parcel class marker: a parcelled state model starts with its class name.
package parceling

import android.os.Parcel

object ParcelHelper {
    @JvmStatic
    fun writeClassInfo(type: Class<*>, dest: Parcel) {
        dest.writeString(type.name)
    }

    @JvmStatic
    fun readClassInfo(type: Class<*>, source: Parcel) {
        val name = source.readString()
        if (name != type.name) throw IllegalStateException("Parcel holds $name, not ${type.name}")
    }
}
