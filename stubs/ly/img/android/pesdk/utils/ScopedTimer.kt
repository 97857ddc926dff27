// Stand-in for the photo editor SDK's debug timer (ScopedTimer): measures a named section and logs
// its duration at debug level.
package ly.img.android.pesdk.utils

import android.os.SystemClock
import android.util.Log

class ScopedTimer {
    private var name: String? = null
    private var startTime = 0L

    fun start(name: String) {
        this.name = name
        startTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        Log.d("ScopedTimer", "$name took ${SystemClock.elapsedRealtime() - startTime}ms")
    }
}
