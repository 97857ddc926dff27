/*
 * Hosts one web page in a WebView and connects it to an injected MssPresenter. onCreate sets up
 * the WebView and asks the presenter to open the path from the intent, and the presenter then
 * drives the page through MssView methods such as loadUrl and evaluateJavascript. Page scripts
 * call the JavascriptBridge to set the title, edit the navbar buttons kept in navbarButtons, show
 * sheets and dialogs, call APIs or close the screen. Each nested screen is opened for a result,
 * and resultIntent carries a reload flag and a remaining page count back down the stack, so one
 * call can close several screens. Link taps and resource requests pass through
 * PresenterWebViewClient, which lets the presenter answer them first.
 */
package com.elmera.app.ui.mss

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.base.view.DismissListener
import com.elmera.android.R
import com.elmera.app.ui.main.MainActivity
import com.elmera.app.ui.mss.actionsheet.ActionBottomSheet
import com.elmera.app.ui.mss.modal.ModalBottomScreen
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import listeners.ActionFactory
import common.AppInfo
import dagger.android.AndroidInjection
import app.databinding.ActivityMonumentScreenBinding
import app.dialog.DialogParams
import app.dialog.MssPresenter
import app.dialog.MssView
import app.dialog.NavBarButton
import app.dialog.NavigationHandler
import app.dialog.WebRequestHandler
import javax.inject.Inject
import app.location.TimeMachineLocation
import app.config.UserStatus
import app.navigation.NavigationDestination
import logging.Logger
import app.preferences.PreferenceStore
import resources.ResourceLoader
import app.util.UiUtils
import okhttp3.Response

/**
 * Activity that shows an MSS screen in a web view.
 */
class MonumentScreenActivity : BaseSyncActivity<ActivityMonumentScreenBinding>(),
    MssView {
    companion object {
        /**
         * Creates a new [Intent] to start this activity.
         * @param context [Context] required to create an [Intent] with
         * @param path path to load in webview
         * @param shouldAnimate animates screen transition
         */
        fun createIntent(context: Context, path: String, shouldAnimate: Boolean = true): Intent {
            // onCreate reads arg_path back and shouldAnimate reads arg_animation; a missing
            // arg_animation counts as true.
            return (Intent(context, MonumentScreenActivity::class.java).apply {
                putExtra("arg_path",path)
                putExtra("arg_animation",shouldAnimate)
            })
        }

        @JvmStatic
        fun startScreen(context: Context, path: String, shouldAnimate: Boolean) {
            // Starts the screen without a result callback, unlike openNewScreen, so the caller
            // never receives the reload flag or page count from a screen opened this way.
            context.startActivity(createIntent(context,path,shouldAnimate))
        }
    }

    @Inject
    lateinit var presenter: MssPresenter

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    @Inject
    lateinit var resourceLoader: ResourceLoader

    @Inject
    lateinit var configurationManager: UserStatus

    /**
     * Kept so the page can be reopened when a child screen asks for a reload; null when the extra
     * is missing, and then nothing is loaded.
     */
    private var path: String? = null

    /**
     * Buttons the page added through the bridge; changed only on the UI thread and turned into
     * menu items each time the options menu is prepared.
     */
    private val navbarButtons = HashSet<NavBarButton>()

    /**
     * Result for the screen that opened this one; goBack, setReloadPreviousScreen and the result
     * callback fill it, and back press and finishWithResult both send it.
     */
    private val resultIntent = Intent()

    override fun onBackPressed() {
        // The result must be set before the activity finishes or the caller gets none; with no
        // arg_page_count extra the caller reads 0 and only checks the reload flag.
        setResult(RESULT_OK, resultIntent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class or later code reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // With animation turned off, the enter transition is replaced by none.
        if (!shouldAnimate()) {
            overridePendingTransition(0, 0)
        }
        initBinding(null)
        val webView: WebView = binding.webView
        // The clients and the bridge are attached before the presenter opens the path, so the
        // first load already goes through them.
        configureWebView(webView)
        path = intent.getStringExtra("arg_path")
        Logger.log("Open MSS: $path")
        path?.apply { presenter.openPath(this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu item ids are the hash codes of the button names
        val button: NavBarButton? = navbarButtons.firstOrNull { it.name.hashCode() == item.itemId }
        // A known id sends that button's referenceId to the presenter; any other id falls through
        // to the default handling.
        return if (button != null) {
            presenter.sendReferenceId(button.referenceId)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        for (button in navbarButtons) {
            // The item id is the hash code of the button name, which onOptionsItemSelected matches
            // back to the button; the label is the display text.
            val item = menu.add(0, button.name.hashCode(), 0, button.label)
            // The icon name is mapped through the presenter; when it maps to nothing, the item
            // shows only its label.
            button.icon?.let { icon ->
                presenter.getIconResource(icon)?.let { item.setIcon(it.toInt()) }
            }
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            // A disabled button stays in the menu but cannot be clicked.
            item.isEnabled = button.isEnabled
        }
        return super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        webView.setBackgroundColor(Color.TRANSPARENT)
        val webSettings: WebSettings = webView.settings
        // Page scripts need JavaScript and DOM storage; the bridge object is visible to them as
        // the global MonumentAndroidApp.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.addJavascriptInterface(JavascriptBridge(), "MonumentAndroidApp")

        // Link taps and resource requests go to the presenter first, then to a NavigationHandler
        // built for this activity.
        webView.webViewClient = PresenterWebViewClient(presenter, NavigationHandler(this, configurationManager))
        webView.webChromeClient = ConsoleLogChromeClient()

        // Remote debugging of WebView contents is turned off; this static setting applies to every
        // WebView in the app process.
        WebView.setWebContentsDebuggingEnabled(false)

        // Force dark is applied only when the WebView supports both FORCE_DARK and its strategy;
        // the saved preference records that it was applied.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) && WebViewFeature.isFeatureSupported(
                WebViewFeature.FORCE_DARK_STRATEGY
            )
        ) {
            sharedPrefsHelper.isWebViewForceDark = true
            WebSettingsCompat.setForceDark(
                webView.settings,
                if (UiUtils.isNightMode(this, sharedPrefsHelper)) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
            )
            // In night mode the page is darkened, but its own dark theme wins when it has one; in
            // day mode force dark is off and only user agent darkening is allowed as the strategy.
            val forceDarkStrategy = if (UiUtils.isNightMode(
                    this,
                    sharedPrefsHelper
                )
            ) WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING else WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY
            WebSettingsCompat.setForceDarkStrategy(webView.settings, forceDarkStrategy)
        }
    }

    /**
     * Registered as a field initializer because an activity must register result callbacks before
     * it is started.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                var refreshPrevious: Boolean = data.getBooleanExtra("arg_reload",false)
                var pageCountToClose = data.getIntExtra("arg_page_count",0)
                // Worked example: goBack with pageCount 3 on screen A sends 2 to B; B passes 1 on
                // and finishes, C passes 0 and finishes, and D reads 0, stays open and reopens its
                // path if the reload flag is set, so three screens close.
                if (pageCountToClose > 0) {
                    // Pass the result on to the previous screen
                    resultIntent.putExtra("arg_reload",refreshPrevious)
                    resultIntent.putExtra("arg_page_count",pageCountToClose-1)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                } else {
                    // A count of 0 or below ends the chain here, and the flag decides whether this
                    // screen reloads its own path.
                    if (refreshPrevious) {
                        path?.apply { presenter.openPath(this) }
                    }
                }
            }
        }
    }

    override fun evaluateJavascript(javascript: String) {
        Logger.log("evaluateJavascript: $javascript")
        // Posted to the UI thread because a WebView may only be used there; if the call is already
        // on it, it runs at once. The script result is only logged.
        runOnUiThread {
            binding.webView.evaluateJavascript(javascript) { result ->
                Logger.log("Evaluate JS result: $result")
            }
        }
    }

    override fun showActionBottomSheet(json: String?) {
        // The sheet is built from the JSON as given; the fragment tag names it in the fragment
        // manager.
        val actionSheet = ActionBottomSheet.newInstance(json)
        actionSheet.show(supportFragmentManager, "ActionBottomSheet")
    }

    override fun openNewScreen(path: String) {
        Logger.log("openNewScreen: path=$path")
        // Launched through resultLauncher so the child's reload flag and page count come back to
        // this screen; the child animates because createIntent defaults to true.
        resultLauncher.launch(createIntent(this, path))
    }

    override fun showModal(json: String?) {
        Logger.log("showModal")
        // The tag ModalBottomScreen is what dismissModal looks up to remove this sheet.
        val modal: ModalBottomScreen = ModalBottomScreen.newInstance(json)
        modal.show(supportFragmentManager, "ModalBottomScreen")
    }

    override fun showAlertDialog(json: String?) {
        // The message and each button label used are unwrapped with !!, so a null there throws;
        // only the first two buttons are used and any others are ignored.
        val params = DialogParams.parse(json)
        val buttons: List<DialogParams.DialogButton>? = params.buttons
        // The dialog type joins the app package name and the dialog's referenceId, so each
        // referenceId gets its own type.
        val builder = MonumentAlertDialog.Builder(
            context = this,
            type = AppInfo.packageName + ".MSS_DIALOG-" + params.referenceId
        )
        builder.setTitle(params.message!!)
        if (!buttons.isNullOrEmpty()) {
            val positiveButton = buttons[0]
            builder.setNeutralText(positiveButton.label!!)
            // Both buttons share the dialog's referenceId; the button object passed along tells
            // the presenter which one was pressed.
            builder.setNeutralListener(
                ButtonActionListener(
                    positiveButton,
                    params.referenceId
                )
            )
            if (buttons.size > 1) {
                val negativeButton = buttons[1]
                builder.setMessage(negativeButton.label!!)
                builder.setMessageListener(
                    ButtonActionListener(
                        negativeButton,
                        params.referenceId
                    )
                )
            }
        }
        builder.show(this)
    }

    /**
     * Sends the chosen button with its dialog's referenceId to the presenter, then closes the
     * dialog.
     */
    private inner class ButtonActionListener(
        private val button: DialogParams.DialogButton,
        private val referenceId: Int
    ) : ActionFactory {
        override fun perform(dialog: DialogFragment) {
            presenter.onButtonClicked(button, referenceId)
            dialog.dismiss()
        }

    }

    override fun loadUrl(url: String) {
        Logger.log("loadUrl: $url")
        // Posted to the UI thread for the same reason as in evaluateJavascript.
        runOnUiThread {
            binding.webView.loadUrl(url)
        }
    }

    override fun shouldAnimate(): Boolean {
        return intent.getBooleanExtra("arg_animation", true)
    }

    override fun onCloseRequested() {
        // finish runs without setResult here, so unless a result was set earlier the caller gets
        // RESULT_CANCELED and its result callback does nothing.
        super.showDismissListener(object : DismissListener {
            override fun onDismiss() {
                finish()
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_monument_screen
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun showsNavbar(): Boolean {
        return true
    }

    /**
     * This screen has no tabs to select: a destination's screen opens over it, a tab alone opens
     * the main screen on that tab (the main screen selects the tab its extra names).
     */
    override fun handleDestination(destination: NavigationDestination): Boolean {
        // A destination's own intent wins over its tab. A tab alone opens MainActivity with
        // CLEAR_TOP and SINGLE_TOP, so an existing main screen is brought forward and the
        // activities above it are cleared. With neither, nothing starts and false is returned.
        val intent = destination.intent ?: destination.tab?.let {
            Intent(this, MainActivity::class.java).putExtra("app_destination", it)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        intent?.let { startActivity(it) }
        return intent != null
    }

    /**
     * Links the presenter does not take (monument-app://navigate) go to the navigation handler.
     */
    class PresenterWebViewClient(
        private val presenter: WebRequestHandler, private val navigationHandler: NavigationHandler? = null
    ) : WebViewClient() {

        /**
         * Called for each certificate error while loading; proceed continues the load and cancel
         * stops it.
         */
        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(
            view: WebView, handler: SslErrorHandler, error: SslError
        ) {
            Logger.error(error.toString())
            // The presenter decides whether the certificate is trusted
            if (presenter.isTrustedCertificate(error.certificate)) {
                handler.proceed()
            } else {
                handler.cancel()
            }
        }

        /**
         * Older overload that takes a string URL and follows the same rule as the request
         * overload. Returning true means the app took the link and the WebView does not load it;
         * the navigation handler is asked only when the presenter declines, and a missing handler
         * counts as false.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return presenter.handleUri(Uri.parse(url)) || navigationHandler?.handleUri(Uri.parse(url)) == true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            return presenter.handleUri(request.url) || navigationHandler?.handleUri(request.url) == true
        }

        override fun shouldInterceptRequest(
            view: WebView, request: WebResourceRequest
        ): WebResourceResponse? {
            // When the presenter returns null, the WebView loads the resource itself; otherwise
            // the OkHttp response is wrapped.
            val response: Response =
                presenter.executeHttp(request.url, request.method) ?: return null

            // The MIME type is left null and the encoding set to UTF-8; the reason phrase is the
            // status code as text, for example "200", so it is never empty; a response without a
            // body gives a null stream.
            return WebResourceResponse(
                null, "UTF-8",
                response.code,
                response.code.toString(),
                response.headers.toMap(),
                response.body?.byteStream()
            )
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Every finished load starts at the top, also when the same path is reopened after a
            // reload.
            view?.scrollTo(0,0)
        }
    }

    class ConsoleLogChromeClient : WebChromeClient() {
        /**
         * Page console output goes to the app logger with its level, source and line.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Logger.log(
                "ConsoleMessage: " +
                        consoleMessage.messageLevel().name +
                        ": line=" + consoleMessage.lineNumber() +
                        ", sourceId=" + consoleMessage.sourceId() +
                        ", message=" + consoleMessage.message()
            )

            // Mark the message as handled
            return true
        }
    }

    private inner class JavascriptBridge {

        /**
         * Closes this screen and returns to the previous one.
         *
         * @param reloadPrevious whether the previous screen has to be reloaded.
         * @param pageCount the number of screens to go back.
         * @param locationData JSON string with the data passed back to the previous screen.
         */
        @JavascriptInterface
        fun goBack(reloadPrevious: Boolean, pageCount: Int, locationData: String?) {
            Logger.log("goBack: reloadPrevious=$reloadPrevious, pageCount=$pageCount, body=$locationData")

            // The count is lowered by one before it is sent, since closing this screen uses up one
            // page; pageCount 1 sends 0, so only this screen closes.
            resultIntent.putExtra("arg_reload", reloadPrevious)
            resultIntent.putExtra("arg_page_count", pageCount-1)

            // The location JSON is parsed, and its location info, when present, goes to the
            // previous screen under the ARGS key.
            val location = locationData?.let { TimeMachineLocation.fromJson(it) }
            if (location != null) {
                location.locationInfo?.apply { resultIntent.putExtra("ARGS", this) }
            }

            // Finishing is posted to the UI thread after the extras are in place, so the result
            // carries them.
            runOnUiThread { finishWithResult() }
        }

        /**
         * Sets the title of the action bar.
         *
         * @param title the new title.
         */
        @JavascriptInterface
        fun setTitle(title: String) {
            runOnUiThread { setActionBarTitle(title) }
        }

        /**
         * Copies text to the clipboard and, below Android 13, shows a toast.
         *
         * @param text text to put onto device clipboard
         */
        @JavascriptInterface
        fun copyToClipboard(text: String?) {
            runOnUiThread { copyTextToClipboard(text) }
        }

        /**
         * Adds a button to the navbar menu. A button named "back" is not added.
         *
         * @param name identifies the button for this screen.
         * @param label display text for this item.
         * @param icon icon name or null.
         * @param alignment alignment of the button.
         * @param referenceId reference sent back when the button is clicked.
         */
        @JavascriptInterface
        fun createNavbarButton(
            name: String, label: String?, icon: String?, alignment: String, referenceId: Int
        ) {
            val button = NavBarButton(name, label, icon, alignment, referenceId, true)
            Logger.log("createNavbarButton: $button")
            runOnUiThread {
                // A button named back is not stored, but the menu is still rebuilt.
                if (name != "back") {
                    navbarButtons.add(button)
                }
                // invalidateOptionsMenu makes the system prepare the menu again, which rebuilds
                // the items from navbarButtons.
                invalidateOptionsMenu()
            }
        }

        /**
         * Delete the navbar button.
         *
         * @param name key of button to delete.
         */
        @JavascriptInterface
        fun deleteNavbarButton(name: String) {
            Logger.log("deleteNavbarButton: name=$name")
            runOnUiThread {
                // Buttons are looked up by name; an unknown name changes nothing except rebuilding
                // the menu.
                val optionalButton: NavBarButton? = navbarButtons.firstOrNull { name == it.name }
                if (optionalButton != null) navbarButtons.remove(optionalButton)
                invalidateOptionsMenu()
            }
        }

        /**
         * Enable the navbar button.
         *
         * @param name button to enable.
         */
        @JavascriptInterface
        fun enableNavbarButton(name: String) {
            Logger.log("enableNavbarButton: name=$name")
            runOnUiThread {
                val optionalButton: NavBarButton? = navbarButtons.firstOrNull { name == it.name }
                // The flag is changed on the stored button, and the rebuild shows the new state.
                if (optionalButton != null) optionalButton.isEnabled = true
                invalidateOptionsMenu()
            }
        }

        /**
         * Disable the navbar button.
         *
         * @param name to disable.
         */
        @JavascriptInterface
        fun disableNavbarButton(name: String) {
            Logger.log("disableNavbarButton: name=$name")
            runOnUiThread {
                val optionalButton: NavBarButton? = navbarButtons.firstOrNull { name == it.name }
                if (optionalButton != null) optionalButton.isEnabled = false
                invalidateOptionsMenu()
            }
        }

        /**
         * Requests the thumbnail of a content item.
         *
         * @param contentId id of the content.
         * @param referenceId reference used to return the result.
         */
        @JavascriptInterface
        fun getThumbnail(contentId: Int, referenceId: Int) {
            Logger.log("getThumbnail: contentId=$contentId, referenceId=$referenceId")
            // The thumbnail comes back later through the presenter, matched by referenceId.
            presenter.requestContentThumbnail(contentId, referenceId)
        }

        /**
         * Dismiss the current modal bottom sheet.
         */
        @JavascriptInterface
        fun dismissModal() {
            Logger.log("dismissModal")
            supportFragmentManager.findFragmentByTag("ModalBottomScreen")
                ?.let { modal -> supportFragmentManager.beginTransaction().remove(modal).commit() }
        }

        /**
         * Sets whether the previous screen has to be reloaded when this one closes.
         *
         * @param shouldReload whether to reload the previous screen.
         */
        @JavascriptInterface
        fun setReloadPreviousScreen(shouldReload: Boolean) {
            Logger.log("setReloadPreviousScreen: shouldReload=$shouldReload")
            // Only the reload flag is set; it is sent when the screen later closes on back press,
            // and a goBack call overwrites it with its own value.
            resultIntent.putExtra("arg_reload", shouldReload)
        }

        /**
         * Shows an action sheet.
         *
         * @param json definition of the action sheet.
         */
        @JavascriptInterface
        fun showActionSheet(json: String?) {
            Logger.log("showActionSheet: json=$json")
            showActionBottomSheet(json)
        }

        /**
         * Shows a dialog with up to two buttons.
         *
         * @param json definition of the dialog.
         */
        @JavascriptInterface
        fun showDialog(json: String) {
            Logger.log("showDialog: json=$json")
            showAlertDialog(json)
        }

        /**
         * Lets the presenter perform an API request.
         *
         * @param method request method
         * @param path request path
         * @param body request body
         * @param referenceId reference used to return the result
         */
        @JavascriptInterface
        fun callApi(method: String, path: String?, body: String?, referenceId: Int) {
            Logger.log("callApi: method=$method, path=$path, body=$body, referenceId=$referenceId")
            // The presenter sends the request and returns the result under the given referenceId;
            // from here the last argument is always null.
            presenter.sendRequest(method, path, body, referenceId, null)
        }

        @JavascriptInterface
        fun resetApp() {
            Logger.log("resetApp")
            restartApp(false)
        }
    }

    private fun finishWithResult() {
        // Sends the same result that back press sends; it is set before finish so the caller
        // receives it.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun copyTextToClipboard(text: String?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label comes from a string resource; the text is passed on unchanged, even when
        // it is null.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.mss_copy_to_clipboard_label), text))
        // From Android 13 the system shows its own confirmation for copied content, so the toast
        // appears only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(this, R.string.mss_copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setActionBarTitle(title: String) {
        // When the activity has no action bar, the title is not set.
        supportActionBar?.title = title
    }
}
