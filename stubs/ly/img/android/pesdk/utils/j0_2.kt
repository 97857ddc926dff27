// Stand-in for the photo editor SDK's stack trace helper used in log messages.
package ly.img.android.pesdk.utils

object j0_2 {
    @JvmStatic
    fun a(): String = Logger.currentStackTrace()

    @JvmStatic
    fun k(): String = Logger.currentStackTrace()
}
