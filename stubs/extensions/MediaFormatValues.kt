// Stand-in for the photo editor SDK's MediaFormat helpers: values with a default when the key is missing.
package extensions

import android.media.MediaFormat

object MediaFormatValues {
    @JvmStatic
    fun getInt(format: MediaFormat, key: String, default: Int): Int = if (format.containsKey(key)) format.getInteger(key) else default

    @JvmStatic
    fun getLong(format: MediaFormat, key: String, default: Long): Long = if (format.containsKey(key)) format.getLong(key) else default

    @JvmStatic
    fun getString(format: MediaFormat, key: String, default: String): String = if (format.containsKey(key)) format.getString(key) ?: default else default

    @JvmStatic
    fun setInt(format: MediaFormat, key: String, value: Int) = format.setInteger(key, value)

    @JvmStatic
    fun setLong(format: MediaFormat, key: String, value: Long) = format.setLong(key, value)
}
