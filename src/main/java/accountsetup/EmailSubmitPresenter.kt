/*
 * Presenter that checks the email held in the view model and, if the email is valid and a network
 * is available, clears stored preferences, saves the email and calls the connect API. The request
 * runs on the io scheduler, its result is observed on the Android main thread, and progress is
 * shown while it runs. The response decides the next screen: invite token entry for invited users,
 * a prompt or email verification for existing accounts, and username entry otherwise. attachView
 * refills the email from preferences and detachView clears the error, so the view model carries
 * its state from one attachment to the next.
 */
package accountsetup

import android.os.Build
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import app.strings.ResourceStrings
import app.util.MonumentApiClient
import app.util.NetworkUtils
import app.base.view.BasePresenter
import setup.SetupViewModel
import api.MonumentApi
import io.reactivex.android.schedulers.AndroidSchedulers
import com.elmera.android.R
import com.elmera.app.ui.setup.v2.connect.invite.InputInviteTokenActivity
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity
import com.elmera.commons.model.cloud.connect.ConnectResponse
import validation.EmailValidator
import validation.PasswordValidationResult
import io.reactivex.schedulers.Schedulers

class EmailSubmitPresenter(
        private val networkHelper: MonumentApiClient,
        private val sharedPrefsHelper: PreferenceStore,
        private val viewModel: CloudConnectViewModel,
        private val setupViewModel: SetupViewModel,
        private val resourceManager: ResourceStrings)
    : BasePresenter<AccountView>(), EmailSubmitContract {

    override fun submitEmail() {
        val email: String? = viewModel.email.get() as String?
        val emailValidationResult: PasswordValidationResult? = EmailValidator.validateEmail(email)
        var emailError: String? = null
        // Only INVALID gets an error message. Any other result that is not VALID, including null,
        // clears the error but still stops at the next check.
        if (emailValidationResult == PasswordValidationResult.INVALID) {
            emailError = resourceManager.getString(R.string.setup_user_registration_invalid_email_error)
        }
        viewModel.emailError.set(emailError)


        if (emailValidationResult != PasswordValidationResult.VALID) {
            return
        }

        if (!NetworkUtils.isNetworkAvailable(view!!.getActivity())) {
            view?.showNoConnection()
            return
        }
            // Every stored preference is wiped before the new email is saved, so settings from an
            // earlier attempt do not carry into this request.
            sharedPrefsHelper.clearAll()
            sharedPrefsHelper.setMonumentEmail(email)
            setupViewModel.registering = true
            networkHelper.getHttpClient().createApi<MonumentApi>()
                    .connect(email, Build.MANUFACTURER, Build.MODEL)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view?.showProgress()
                    }
                    .doOnTerminate { view?.hideProgress() }
                    .subscribe(object : ResultCallback<ConnectResponse>() {
                        override fun onApiError(error: ApiError) {
                            view?.showResult(error)
                        }

                        override fun onSuccess(response: ConnectResponse) {
                            if (response.isInvited()) {
                                setupViewModel.setNewUser(true)
                                viewModel.owner.set(response.getOwner())
                                view?.launchActivity(InputInviteTokenActivity::class.java)
                            } else if (response.isExists()) {
                                // Version 1 accounts of service type "device" are not connected
                                // here: registering is reset and the user is only shown a prompt.
                                if(response.getVersion() == 1 && response.getServiceType() == "device") {
                                    setupViewModel.registering = false
                                    view?.showMonument1Prompt()
                                } else {
                                    // Otherwise the existing account's service type, version and
                                    // token are stored before the app moves to email verification.
                                    sharedPrefsHelper.setConnectToExisting(true)
                                    sharedPrefsHelper.setServiceType(response.getServiceType())
                                    sharedPrefsHelper.setDeviceVersion(response.getVersion())
                                    sharedPrefsHelper.setCloudToken(response.getToken())
                                    view?.launchActivity(EmailVerificationActivity::class.java)
                                }
                            } else {
                                setupViewModel.setNewUser(true)
                                view?.launchActivity(UsernameInputActivity::class.java)
                            }
                        }
                    })
        }

    override fun detachView() {
        super.detachView()
        // The error is cleared so that it is not shown when a view attaches again.
        viewModel.emailError.set(null)

    }

    override fun attachView(view: AccountView) {
        super.attachView(view)
        val email: String? = sharedPrefsHelper.elmeRaEmail()
        // A null stored email leaves the view model's current email as it is.
        if (email != null) {
            viewModel.email.set(email)
        }
    }
}
