package app.network

import java.util.concurrent.TimeUnit

/**
 * Sets the connect, read and write timeouts of one API call; read by TimeoutInterceptor.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Timeout(val duration: Int, val unit: TimeUnit)
