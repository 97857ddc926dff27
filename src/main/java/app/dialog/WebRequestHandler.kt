/*
 * Some calls answer synchronously (executeHttp, handleUri, getIconResource and
 * isTrustedCertificate). The others carry a referenceId alongside their data. executeHttp and
 * getIconResource have nullable returns, so an implementation may give no Response or no icon.
 */
package app.dialog

import actionsheet.ActionSheetParams.Action
import android.net.Uri
import android.net.http.SslCertificate
import okhttp3.Response

/**
 * What the MSS web views (screen, modal sheet, action sheet) hand to their presenter: the links
 * and requests of the page, its thumbnails and icons, and the certificate check.
 */
interface WebRequestHandler {
    fun onActionSelected(action: Action, referenceId: Int)

    fun executeHttp(uri: Uri, method: String): Response?

    fun sendRequest(method: String, path: String?, body: String?, referenceId: Int, id: String?)

    fun handleUri(uri: Uri): Boolean

    fun requestContentThumbnail(contentId: Int, referenceId: Int)

    fun getIconResource(name: String): Int?

    fun isTrustedCertificate(certificate: SslCertificate): Boolean
}
