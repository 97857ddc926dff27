/*
 * Shows an HTML body in a WebView inside an expanded bottom sheet and lets the page's scripts call
 * back into the app. newInstance stores the body in the arguments. onAttach takes the host
 * activity's presenter, and onViewCreated configures the WebView with that presenter before it
 * loads the body. Script calls arrive on JsBridge, which logs each one; some calls also open an
 * action sheet, ask the presenter for a thumbnail or an API request, or dismiss the sheet.
 */
package com.elmera.app.ui.mss.modal

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import album.AlbumScreen
import com.elmera.android.R
import app.databinding.DialogModalBottomSheetBinding
import app.dialog.NavBarButton
import app.dialog.WebRequestHandler
import com.elmera.app.ui.mss.MonumentScreenActivity
import com.elmera.app.ui.mss.actionsheet.ActionBottomSheet
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import logging.Logger

class ModalBottomScreen : BaseBottomSheetDialogFragment<DialogModalBottomSheetBinding>() {

    private lateinit var presenter: WebRequestHandler

    override fun getLayoutId() = R.layout.dialog_modal_bottom_sheet

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.addJavascriptInterface(JsBridge(), "MonumentAndroidApp")
        webView.webViewClient = MonumentScreenActivity.PresenterWebViewClient(presenter)
        webView.webChromeClient = MonumentScreenActivity.ConsoleLogChromeClient()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Requires a MonumentScreenActivity host whose presenter is a WebRequestHandler; any
            // other host gets a ClassCastException that names the context.
            presenter = (context as MonumentScreenActivity).getPresenter() as WebRequestHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${AlbumScreen::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()

        val body = arguments?.getString(ARG_BODY)
        configureWebView(binding.webView)
        // With a null base URL and a missing body this loads an empty page; the body string is
        // read as UTF-8 HTML.
        binding.webView.loadDataWithBaseURL(null, body ?: "", "text/html", "UTF-8", null)
    }

    // Methods the page's scripts call through the "MonumentAndroidApp" object
    private inner class JsBridge {

        @JavascriptInterface
        fun createNavbarButton(name: String, iconName: String?, systemIconName: String?, alignment: String, referenceId: Int) {
            val button = NavBarButton(name, iconName, systemIconName, alignment, referenceId, true)
            Logger.log("createNavbarButton: $button")
        }

        @JavascriptInterface
        fun enableNavbarButton(name: String) {
            Logger.log("enableNavbarButton: name=$name")
        }

        @JavascriptInterface
        fun disableNavbarButton(name: String) {
            Logger.log("disableNavbarButton: name=$name")
        }

        @JavascriptInterface
        fun deleteNavbarButton(name: String) {
            Logger.log("deleteNavbarButton: name=$name")
        }

        @JavascriptInterface
        fun showActionSheet(json: String?) {
            Logger.log("showActionSheet: json=$json")
            // The action sheet is added through the parent fragment manager, next to this sheet
            // rather than inside it, and it reports its choice to the same presenter.
            ActionBottomSheet.newInstance(json).show(parentFragmentManager, "ActionBottomSheet")
        }

        @JavascriptInterface
        fun showDialog(json: String) {
            Logger.log("showDialog: json=$json")
        }

        @JavascriptInterface
        fun getThumbnail(contentId: Int, referenceId: Int) {
            Logger.log("getThumbnail: contentId=$contentId, referenceId=$referenceId")
            // Nothing is returned to the script here; the call only hands both ids to the
            // presenter.
            presenter.requestContentThumbnail(contentId, referenceId)
        }

        @JavascriptInterface
        fun callApi(method: String, path: String?, body: String?, referenceId: Int) {
            Logger.log("callApi: method=$method, path=$path, body=$body, referenceId=$referenceId")
            // Path and body may be null and are passed through unchanged; the script gets no
            // return value.
            presenter.sendRequest(method, path, body, referenceId, null)
        }

        @JavascriptInterface
        fun setReloadPreviousScreen(shouldReload: Boolean) {
            Logger.log("setReloadPreviousScreen: shouldReload=$shouldReload")
        }

        @JavascriptInterface
        fun dismissModal() {
            Logger.log("dismissModal")
            // Closes the whole bottom sheet, not only the page inside it.
            dismiss()
        }

        @JavascriptInterface
        fun setTitle(title: String) {
        }

        @JavascriptInterface
        fun goBack(animated: Boolean) {
        }
    }

    companion object {

        private const val ARG_BODY = "arg_body"

        fun newInstance(body: String?) = ModalBottomScreen().apply {
            arguments = Bundle(1).apply {
                putString(ARG_BODY, body)
            }
        }
    }
}
