/*
 * Routes an incoming deep link to the screen it targets, then closes itself so that only the
 * target screen remains. onCreate reads the link's URI and path and picks a destination by which
 * keyword the path contains. Where the choice depends on it, it also checks the stored setup and
 * factory-reset flags and the user's status, then launches the chosen activity. Without a usable
 * link, or when no keyword matches, it falls back to the splash screen.
 */
package com.elmera.app.link

import accountsetup.CloudConnectViewModel
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config.UserStatus
import app.dialog.NavigationHandler
import app.preferences.PreferenceStore
import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity
import com.elmera.app.ui.mss.MonumentScreenActivity
import com.elmera.app.ui.setup.email.EmailConfirmationActivity
import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity
import com.elmera.app.ui.splash.SplashActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import logging.Logger

/*
 * Activity responsible for app to handle intents originated by deep links.
 */
class DeepLinkHandlerActivity : AppCompatActivity() {

    companion object

    @Inject lateinit var sharedPrefsHelper: PreferenceStore
    @Inject lateinit var viewModel: CloudConnectViewModel
    @Inject lateinit var configurationManager: UserStatus

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so the injected fields are already set when any
        // lifecycle work reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val logger = Logger.instance
        logger.log("Create activity: ${DeepLinkHandlerActivity::class.java.simpleName}")

        // Default target: it stays the splash screen when the URI or its path is null, or when the
        // path matches no branch below.
        var intent = Intent(this, SplashActivity::class.java)

        // The local variable named intent shadows the activity property, so this.intent is needed
        // to read the intent that started the activity.
        val deepLink = this.intent?.data
        val deepLinkPath = deepLink?.path

        if (deepLink != null && deepLinkPath != null) {

            logger.log("Deep link: $deepLink")

            val setupCompleted = sharedPrefsHelper.isSetupCompleted
            logger.log("Setup completed: $setupCompleted")
            // Branches are tested in order and use substring matches, so a path containing both
            // "accept-invite" and "verify" is treated as an invite.
            when {
                deepLinkPath.contains("accept-invite") -> {
                    // The "email" and "token" query values go into the injected view model before
                    // the username screen opens; a missing key yields null from the map.
                    val navigationParams = with(NavigationHandler) { deepLink.parseQueryParams() }
                    viewModel.email.set(navigationParams["email"])
                    viewModel.token.set(navigationParams["token"])
                    intent = Intent(this, UsernameInputActivity::class.java)
                }
                deepLinkPath.contains("verify") -> {
                    if (setupCompleted) {
                        val uri = deepLink.toString()
                        val awaitFactoryResetConfirmation = sharedPrefsHelper.isAwaitFactoryResetConfirmation
                        logger.log("Await factory reset confirmation: $awaitFactoryResetConfirmation")
                        if (awaitFactoryResetConfirmation) {
                            intent = Intent(this, FactoryResetVerificationActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                putExtra("arg_confirmation_url", uri)
                            }
                        } else {
                            intent = MonumentScreenActivity.createIntent(this, uri)
                        }
                    } else {
                        val uri = deepLink.toString()
                        // Example: an attempt count of 1 with an inactive status selects the
                        // confirmation screen, while a count of 2, or an active status, selects
                        // the verification screen.
                        val needVerification = configurationManager.getAttemptCount() > 1 || configurationManager.isActive()
                        val screenClass = if (needVerification) {
                            EmailVerificationActivity::class.java
                        } else {
                            EmailConfirmationActivity::class.java
                        }
                        intent = Intent(this, screenClass)
                        intent.putExtra("arg_confirmation_url", uri)
                    }
                }
                deepLinkPath.contains("settings/share-diagnostics") -> {
                    intent = Intent(this, DiagnosticActivity::class.java)
                }
            }
        }

        // Finishing right after the target starts keeps this activity out of the back stack.
        startActivity(intent)
        finish()
    }
}
