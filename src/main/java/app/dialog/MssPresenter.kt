/*
 * Serves a web-page screen whose script talks back to the app: dialog buttons, action-sheet
 * choices and page links arrive as URIs and are sorted by scheme and host. UI URIs open modals,
 * screens, dialogs or sheets, download URIs start a download service, and API URIs become HTTP
 * calls against the device base URL. Every answer to the page is a JavaScript call to
 * _mssjs_responseHandler carrying the reference id and a JSON status string. One OkHttpClient,
 * built in init, serves both the blocking executeHttp and the queued sendRequest. Thumbnails go
 * back as base64 data URIs, either at once or after a Realm listener sees the content marked
 * downloaded.
 */
package app.dialog

import actionsheet.ActionSheetParams.Action
import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import app.base.view.RealmPresenter
import app.di.ble.ImageDownloadBridge
import app.net.UnsafeSsl
import app.util.BitmapUtils
import app.util.FilePaths
import app.util.ForegroundServiceHelper
import app.util.MonumentApiClient
import com.elmera.android.R
import com.elmera.app.download.DownloadService
import com.elmera.commons.database.model.Content
import logging.Logger
import java.io.File
import java.io.IOException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import resources.ResourceLoader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Every UI call goes through view?., so when the view is null the result is skipped and the page
 * never gets an answer.
 */
class MssPresenter(
        private val networkHelper: MonumentApiClient,
        private val pathProvider: FilePaths,
        private val serviceLauncher: ResourceLoader
        ): RealmPresenter<MssView>(), WebRequestHandler {


    /**
     * Built once, after the address refresh in init, and shared by every request this presenter
     * makes.
     */
    private val httpClient: OkHttpClient

    init {
        // A link can open this screen before the app has found the device (a deep link at the start).
        networkHelper.updateAddressIfChanged()
        // Connect, read and write each wait up to 10 seconds; a call that stalls fails with an
        // IOException, which executeHttp catches and sendRequest reports as failure.
        httpClient = networkHelper.addressStore.newHttpClientBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()
    }


    /**
     * Waits for the content to be downloaded and requests its download.
     */
    private fun runDownloadWatch(contentId: Int, referenceId: Int) {

        // The listener is registered before the download is requested, so a download that finishes
        // quickly still triggers the reply.
        observeContentDownload(contentId, referenceId)
        ImageDownloadBridge.requestDownload(contentId)
    }

    private fun dispatchApiRequest(uri: Uri, path: String?, body: Any?, referenceId: Int, id: String?) {
        if (uri.getPathSegments().isNotEmpty()) {
            val method = uri.pathSegments[0].uppercase(Locale.ROOT)
            // A null body becomes the string "null", which sendRequest's GET branch skips
            // explicitly.
            sendRequest(method, path, body.toString(), referenceId, id)
        } else {
            Logger.warn("Invalid uri: $uri")
        }
    }

    private fun fetchMssPage(path: String, onUrl: (url: String)->Unit) {
        // With no connection, onUrl is never called and the user sees the no-connection notice
        // instead.
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }

        val url = "${networkHelper.addressStore.baseUrl()}mss/$path"
        onUrl(url)
    }



    private fun toDataUri(file: File): String {
        val bytes = BitmapUtils.fileToJpegBytes(file)
        // NO_WRAP keeps the encoding on one line, so it fits inside the single-quoted argument
        // that buildJsCall writes.
        val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
        return "data:image/jpg;base64,$encoded"
    }


    private fun observeContentDownload(contentId: Int, referenceId: Int) {
        val query = realm.where(Content::class.java)
                .equalTo("id", contentId)



        // If no Content row has this id, no listener is added and the page never gets a reply for
        // this reference id.
        query.findFirst()?.apply {
            addChangeListener<Content> { content, changeSet ->

                fun onSuccess() {
                    val file = pathProvider.getContentThumbnailFile(contentId)
                    view?.evaluateJavascript(buildJsCall("_mssjs_responseHandler", referenceId, toDataUri (file)))
                    // Removing the listeners after the first success makes sure the page is
                    // answered only once.
                    removeAllChangeListeners()
                }

                // Requires a change set that names isDownloaded and a true flag, so changes to
                // other fields are ignored.
                if (changeSet != null && changeSet.isFieldChanged("isDownloaded") && content.isDownloaded()) {

                    onSuccess()
                }
            }
        }
    }

    /**
     * A link handled locally gets a success reply carrying the button id; an API link is forwarded
     * with its json path and body; any other link is ignored without a reply.
     */
    fun onButtonClicked(button: DialogParams.DialogButton, referenceId: Int) {

        button.link?.url?.let { urlString ->
            val uri = Uri.parse(urlString)

            // Try to handle within this view
            if (handleUri(uri)) {
                view?.evaluateJavascript(buildJsCall("_mssjs_responseHandler", referenceId, buildStatusJson("success", null, button.id)))
            }
            else if (isApiUri(uri)) {
                dispatchApiRequest(uri, button.link?.json?.path, button.link?.json?.body, referenceId, button.id)

            }
        }
    }


    /**
     * Follows the same flow as onButtonClicked, but for action-sheet choices, taking path and body
     * from the link payload.
     */
    override fun onActionSelected(action: Action, referenceId: Int) {
        action.getLink()?.getUrl()?.let { urlString ->
            val uri = Uri.parse(urlString)

            // Try to handle within this view
            if (handleUri(uri)) {
                view?.evaluateJavascript(buildJsCall("_mssjs_responseHandler", referenceId, buildStatusJson("success", null, action.getId())))
                return
            }

            if (isApiUri(uri)) {
                dispatchApiRequest(uri, action.getLink()?.getPayload()?.getPath(), action.getLink()?.getPayload()?.getBody(), referenceId, action.getId())
            }
        }
    }

    /**
     * Loads the given path directly if it is an http(s) URL, otherwise as an MSS page.
     */
    fun openPath(path: String) {

        if (isHttpScheme(path)) {
            view?.loadUrl(path)
        }
        else {

            fetchMssPage(path) {
                view?.loadUrl(it)
            }
        }
    }

    /**
     * Blocking call with no request body; it returns null for monument-app URIs and on
     * IOException.
     */
    override fun executeHttp(uri: Uri, method: String): Response? {

        Logger.debug("Execute $method $uri")

        val scheme = uri.scheme

        if (scheme == "monument-app") {
            return null
        }


        val request = Request.Builder().url(uri.toString())
                .method(method, null)
                .build()

        return try {
            // OkHttp hands back an open Response, so the caller owns closing it.
            httpClient.newCall(request).execute()

        } catch (e: IOException) {
            Logger.error(e)
            null
        }

    }


    /**
     * Asynchronous: the reply reaches the page later through the OkHttp callback thread.
     */
    override fun sendRequest(method: String, path: String?, body: String?, referenceId: Int, id: String?) {

        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }

        if (path == null) {
            // A null path logs and returns without any reply to the page.
            Logger.debug("Request path is null for referenceId=$referenceId")
            return
        }

        // The verb check ignores case, and only non-GET requests carry a JSON body.
        val requestBody: RequestBody? = if (!method.equals("GET", true) && body != null ) {
                body.toRequestBody("application/json".toMediaType())
            }
            else {
                null
            }

        // path() replaces any path on the base URL with the given one.
        val uriBuilder = Uri.parse(networkHelper.addressStore.baseUrl())
                .buildUpon()
                .path(path)


        // For GET requests the JSON body is sent as query parameters
        if (method.equals("GET", true) && body != null && body.isNotEmpty() && body != "null" ) {
            // A body that is not a JSON object throws JSONException here, before any request is
            // sent; {"a":1,"b":"x"} becomes ?a=1&b=x.
            val json = JSONObject(body)
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                uriBuilder.appendQueryParameter(key, json.get(key).toString())
            }
        }

        val uri = uriBuilder.build()

        val request = Request.Builder()
            .method(method, requestBody)
            .url(uri.toString())
            .build()

            httpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A transport failure sends a failure status with no body.
                    view?.evaluateJavascript(buildJsCall("_mssjs_responseHandler", referenceId, buildStatusJson("failure", null, id)))
                }

                override fun onResponse(call: Call, response: Response) {
                    val status = if (response.isSuccessful) "success" else "failure"
                    var responseBody: String? = null

                    // The body is read on success or on 400, so the page can see error details;
                    // other codes send failure without a body.
                    if (response.isSuccessful || response.code == 400) {
                        responseBody = response.body?.string()
                    }

                    view?.evaluateJavascript(buildJsCall("_mssjs_responseHandler", referenceId, buildStatusJson(status, responseBody, id)))
                }
            })
    }


    override fun handleUri(uri: Uri): Boolean {
        Logger.debug("handleUri: $uri")

        when {
            isUiUri(uri) ->
                uri.pathSegments.firstOrNull()?.apply {
                    when (this) {
                        "open-modal" -> {
                            fetchMssPage(uri.buildPathWithQuery()) { page ->
                                view?.showModal(page)
                            }
                        }

                        "push-screen" -> {
                            view?.openNewScreen(uri.buildPathWithQuery())
                        }

                        "update-view" -> {
                            fetchMssPage(uri.buildPathWithQuery()) { page ->
                                view?.loadUrl(page)
                            }
                        }

                        "dialog" -> {
                            val json = uri.getQueryParameter("json")
                            view?.showAlertDialog(json)
                        }
                        "action-sheet" -> {
                            val json = uri.getQueryParameter("json")
                            view?.showActionBottomSheet(json)
                        }
                        "context-menu" -> return false

                        "dismiss" -> {}
                        else -> return false
                    }
                } ?: return false

            isDownloadUri(uri) -> {
                startDownload(uri)
            }

            isHttpUri(uri) -> {
                view?.openUrl(uri.toString())
            }

            else -> {
                return false
            }
        }

        return true
    }

    override fun requestContentThumbnail(contentId: Int, referenceId: Int) {

        val file = pathProvider.getContentThumbnailFile(contentId)
        if (file.exists()) {
            view?.evaluateJavascript(buildJsCall("_mssjs_responseHandler", referenceId, toDataUri(file)))

        }
        else {
            // Posted to the main looper because Realm change listeners need a looper thread.
            Handler(Looper.getMainLooper()).post {
                runDownloadWatch(contentId, referenceId)
            }
        }
    }

    private fun isApiUri(uri: Uri) : Boolean {
        return uri.scheme == "monument-app" && uri.host == "api"
    }

    /**
     * Handle monument-app://download
     */
    private fun startDownload(uri: Uri) {
        Logger.debug("Download file: uri= $uri")

        val path = uri.toString().removePrefix("monument-app://download/v2/")

        val url = "${networkHelper.addressStore.baseUrl()}$path"

        Logger.debug("Download file: url= $url")

        // Start the download
        val args = Bundle()
        // The single URL is wrapped in a one-element string array.
        args.putStringArray("ARG_FILES", arrayOf(url))

        serviceLauncher.getContext().apply {
            val intent = Intent(this, DownloadService::class.java)
            intent.putExtras(args)
            ForegroundServiceHelper.startForegroundServiceSafely(this, intent)
        }

        view?.showToast(R.string.download_started)
    }


    private fun Uri.buildPathWithQuery() :String {
        val builder = StringBuilder()

        builder.append(lastPathSegment!!)
        builder.append(if (!query.isNullOrEmpty()) "?$query" else "")

        return builder.toString()
    }

    /**
     * Arguments are comma-joined and escaped, with only strings quoted: ("_h", 5, "it's") gives
     * _h(5,'it\'s').
     */
    private fun buildJsCall(name: String, vararg args: Any): String {

        val builder = StringBuilder()
        builder.append(name)
        builder.append("(")

        // Join the args with commas; strings are quoted.
        var delimiter = ""
        for (arg in args) {
            builder.append(delimiter)
            if (arg is String) {
                builder.append("'")
            }
            // Escape backslashes and single quotes.
            val format = arg.toString().replace("\\", "\\\\")
                .replace("'", "\\'")
            builder.append(format)
            if (arg is String) {
                builder.append("'")
            }
            delimiter = ","
        }

        builder.append(")")
        return builder.toString()
    }

    /**
     * Body text must be a JSON object or the parse throws; ("success", "{\"x\":1}", "b1") gives
     * {"status":"success","body":{"x":1},"id":"b1"}.
     */
    private fun buildStatusJson(status: String, body: String?, id: String?) : String {
        val json = JSONObject()
        json.put("status", status)
        if (!body.isNullOrEmpty()) {
            json.put("body", JSONObject(body))
        }

        if (id != null) {
            json.put("id", id)
        }

        return json.toString()
    }



    /**
     * Sends the reference id alone, with no status payload.
     */
    fun sendReferenceId(referenceId: Int) {
        view?.evaluateJavascript(buildJsCall("_mssjs_responseHandler", referenceId))
    }

    private companion object {

        @Deprecated ("To be replaced by ComponentFactory.getIconResource")
        private val iconResources = mapOf(
                "back_arrow" to R.drawable.ic_back,
                "cog" to R.drawable.ic_hard_drive_advanced_settings,
                "drive_with_arrow" to R.drawable.ic_drive_make_primary,
                "drive_with_x" to R.drawable.ic_drive_forget,
                "people" to R.drawable.ic_user_share,
                "people_with_x" to R.drawable.ic_user_unshare,
                "pencil" to R.drawable.ic_content_edit_filled,
                "trash" to R.drawable.ic_delete_filled,
                "delete_grant" to R.drawable.ic_delete_grant,
                "delete_revoke" to R.drawable.ic_delete_revoke
        )
    }


    /**
     * Unknown icon names return null.
     */
    override fun getIconResource(name: String): Int? {
        return iconResources[name]
    }


    private fun isDownloadUri(uri: Uri) : Boolean {
        return uri.scheme == "monument-app" && uri.host == "download"
    }

    private fun isHttpUri(uri: Uri) : Boolean {
        return isHttpScheme(uri.scheme)
    }

    private fun isHttpScheme(scheme: String?) : Boolean {
        // Any scheme starting with "http" matches, both "http" and "https".
        return scheme != null && scheme.startsWith("http")
    }

    private fun isUiUri(uri: Uri) : Boolean {
        return uri.scheme == "monument-app" && uri.host == "ui"
    }

    /**
     * True only when the common name equals the fixed name and the certificate passes the trust
     * manager check; a missing encoding or a CertificateException gives false.
     */
    override fun isTrustedCertificate(certificate: SslCertificate): Boolean {

        val trustedCN = certificate.issuedTo.cName

        // The name is only trusted on a certificate that chains to an authority the platform trusts
        val encoded = SslCertificate.saveState(certificate).getByteArray("x509-certificate") ?: return false
        return trustedCN == "*.device.storage-hub.example" && try {
            val x509 = CertificateFactory.getInstance("X.509")
                    .generateCertificate(encoded.inputStream()) as X509Certificate
            UnsafeSsl.getTrustManager().checkServerTrusted(arrayOf(x509), "UNKNOWN")
            true
        } catch (e: CertificateException) {
            false
        }
        }
    }
