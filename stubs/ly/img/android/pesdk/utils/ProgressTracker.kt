// Stand-in for the photo editor SDK's export progress tracker.
package ly.img.android.pesdk.utils

class ProgressTracker {
    private val tasks = HashMap<Int, Pair<Long, Long>>()
    private var finished = false

    @Synchronized
    fun update(task: Int, done: Long, expects: Long) {
        finished = false
        tasks[task] = done to expects
    }

    @Synchronized
    fun finish() {
        finished = true
        tasks.clear()
    }

    /** The share of the work done, 0..1. */
    @Synchronized
    fun getProgress(): Float {
        if (finished) return 1f
        val expected = tasks.values.sumOf { it.second }
        return if (expected <= 0) 0f else tasks.values.sumOf { it.first }.toFloat() / expected
    }
}
