// Stand-in for the photo editor SDK's memory monitor.
package memory

object MemoryMonitor {
    /** The memory the app may still allocate, in bytes. */
    @JvmStatic
    fun available(): Long {
        val runtime = Runtime.getRuntime()
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
    }

    @JvmStatic
    fun getAvailableMemory(): Long = available()
}
