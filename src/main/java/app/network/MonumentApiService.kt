/*
 * Retrofit holder for MonumentApi on the relay address. That address comes from the relay.address
 * system property, read on every call, and falls back to https on CLOUD_HOST. Its clients add
 * fixed 15-second timeouts and request-line logging to the base interceptors.
 */
package app.network

import api.MonumentApi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Extends BaseApiService with a fixed host, 15-second timeouts on connect, read and write, and
 * basic logging of the request and response lines, without headers or bodies.
 */
class MonumentApiService(interceptor: Interceptor) :
    BaseApiService<MonumentApi>(MonumentApi::class.java, interceptor) {

    override fun getBaseUrl(): String {
        // Evaluated on every retrofit call, so changing the system property at runtime makes the
        // next call rebuild the client for the new address.
        return relayAddress()
    }

    /**
     * Another cloud interface on the same client and host.
     */
    inline fun <reified T> createApi(): T = retrofit().create(T::class.java)

    override fun createOkHttpBuilder(): OkHttpClient.Builder {
        val builder = super.createOkHttpBuilder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        // Level.BASIC logs only the request and response lines, so headers and bodies never reach
        // logRequest.
        val loggingInterceptor = HttpLoggingInterceptor { logRequest(it) }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        // Added after the base interceptors, so it logs each request as they left it.
        builder.addInterceptor(loggingInterceptor)
        return builder
    }

    companion object {
        const val CLOUD_HOST = "c1.vendor.example"

        /**
         * The relay's address: the cloud host, unless the system property "relay.address" names
         * another (a relay stand-in on this machine: "http://HOST:8200").
         */
        @JvmStatic
        fun relayAddress(): String = System.getProperty("relay.address") ?: "https://$CLOUD_HOST"

        private fun logRequest(message: String) {
            // Sends each line from the logging interceptor to Timber at debug level.
            timber.log.Timber.d(message)
        }
    }
}
