package thread

object ThreadHelper {
    /**
     * Creates a thread that runs the given block, configured by the given settings.
     *
     * @param start       boolean flag describing whether you want to start the new spawned thread
     * @param daemon      true if you want to run the thread as a daemon
     * @param name        name of the thread, null if you don't want to specify
     * @param priority    thread priority. Give -1 if you want default thread priority defined by Java
     * @param classLoader context class loader of the thread, null if you want the default
     * @param block       task to be run in the thread
     * @return returns the spawned thread
     */
    @JvmStatic
    fun newThread(
        start: Boolean = true,
        daemon: Boolean = false,
        classLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
    ): Thread {
        val newThread: Thread = object : Thread() {
            override fun run() {
                block()
            }
        }

        // Settings are applied before start(), because daemon status cannot be changed once the
        // thread is running.
        if (daemon) newThread.isDaemon = true
        // Any value of 0 or below, not only -1, keeps the default priority.
        if (priority > 0) newThread.priority = priority
        if (name != null) newThread.name = name
        if (classLoader != null) newThread.contextClassLoader = classLoader
        // When start is false, the caller must start the returned thread itself.
        if (start) newThread.start()

        return newThread
    }
}
