/*
 * Applies per-endpoint timeouts to OkHttp calls made through Retrofit.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Interceptor for defining different timeouts for specific API calls.
 */
class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Retrofit tags each request with the Invocation of its interface method; a Timeout
        // annotation on that method sets one duration for connect, read and write, and requests
        // without one keep the client defaults.
        val tag = request.tag(Invocation::class.java)
        val method = tag?.method()
        val timeout = method?.getAnnotation(Timeout::class.java)

        if (timeout != null) {
            return chain.withConnectTimeout(timeout.duration, timeout.unit)
                .withReadTimeout(timeout.duration, timeout.unit)
                .withWriteTimeout(timeout.duration, timeout.unit)
                .proceed(request)
        }

        return chain.proceed(request)
    }
}
