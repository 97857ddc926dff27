// Stand-in for the photo editor SDK's logger.
package ly.img.android.pesdk.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun currentStackTrace(): String = Log.getStackTraceString(Throwable())

    @JvmStatic
    fun getStackInfo(): String = currentStackTrace()
}
