/*
 * Offers several aliases per log level, each forwarding straight to the matching Timber call.
 * verbose is the verbose alias; d, debug and log are debug; i and info are info; w, warn and
 * warning are warnings. e and error, plus logThrowable, logException, logError and exception, are
 * errors. Every member is @JvmStatic on a singleton object, so Java code can call Logger.d(...)
 * directly or go through Logger.getInstance().
 */
package logging

import timber.log.Timber

/**
 * The app's log. Each call goes to Timber, and through the trees MonumentApplication plants to the
 * log files; messages with arguments are formatted as String.format does.
 */
object Logger {

    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    fun withTag(tag: String): Logger {
        // Timber.tag applies only to the next log call made on the same thread, so a tag set here
        // must be followed at once by a call, as in withTag("Sync").d("done").
        Timber.tag(tag)
        return this
    }

    @JvmStatic
    fun verbose(message: String, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun i(t: Throwable?, message: String, vararg args: Any?) = Timber.i(t, message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warning(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logThrowable(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logException(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun exception(t: Throwable?) = Timber.e(t)
}
