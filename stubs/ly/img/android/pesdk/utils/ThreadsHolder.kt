// Stand-in for the photo editor SDK's holder of its background threads; there is nothing to pause here.
package ly.img.android.pesdk.utils

class ThreadsHolder private constructor() {
    fun pauseAll() {}

    fun resumeAll() {}

    companion object {
        private val instance = ThreadsHolder()

        @JvmStatic
        fun getInstance(): ThreadsHolder = instance
    }
}
