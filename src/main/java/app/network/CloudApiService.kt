package app.network

import api.CloudApi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Extends BaseApiService with a fixed host, 15-second timeouts on connect, read and write, and
 * full body logging of every request and response.
 */
class CloudApiService(interceptor: Interceptor) :
    BaseApiService<CloudApi>(CloudApi::class.java, interceptor) {

    override fun getBaseUrl(): String {
        return "https://c1.vendor.example"
    }

    override fun createOkHttpBuilder(): OkHttpClient.Builder {
        val builder = super.createOkHttpBuilder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        // Level.BODY logs headers and bodies, so any credentials sent in them reach logRequest as
        // well.
        val loggingInterceptor = HttpLoggingInterceptor { logRequest(it) }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)
        return builder
    }

    companion object {
        private fun logRequest(message: String) {
            ho.a_2.a.a(message)
        }
    }
}
