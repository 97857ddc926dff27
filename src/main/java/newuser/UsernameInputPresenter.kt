/*
 * submit reads the name from the shared CloudConnectViewModel, trims it, writes it back and passes
 * it to the SetupViewModel from ViewModelRegistry, then branches on the invite token. On the
 * invite path it needs the network. It posts an AcceptInviteRequest on the io scheduler and
 * handles the answer on the main thread. On success it stores the returned service type, version
 * and cloud token, with the invite email, in PreferenceStore before opening verification.
 */
package newuser

import accountsetup.CloudConnectViewModel
import app.base.view.BasePresenter
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import app.util.NetworkUtils
import com.elmera.app.ui.setup.v2.service.ServiceSelectionActivity
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity
import com.elmera.commons.model.cloud.connect.ConnectResponse
import com.elmera.commons.model.cloud.invite.AcceptInviteRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import setup.SetupViewModel
import viewmodel.ViewModelRegistry

/**
 * Takes the new user's name. An invited user (a token came with the invite) joins the inviting
 * account and waits for email verification; anyone else goes on to choose a service.
 */
class UsernameInputPresenter(
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore,
    private val viewModel: CloudConnectViewModel
) : BasePresenter<UsernameInputView>() {

    fun submit() {
        val name = viewModel.name.get()?.trim()
        // A null, empty or all-space name returns without any message; for example, "  " trims to
        // "" and stops here, leaving both view models untouched.
        if (name.isNullOrEmpty()) {
            return
        }
        viewModel.name.set(name)
        // The Bluetooth client step of a new device names its user from the setup session.
        ViewModelRegistry.getInstance().get(SetupViewModel::class.java).setUserName(name)
        val token = viewModel.token.get()
        if (token.isNullOrEmpty()) {
            view?.launchActivity(ServiceSelectionActivity::class.java)
            return
        }
        // The network is checked only on the invite path, because choosing a service makes no
        // request from here.
        if (!NetworkUtils.isNetworkAvailable(view?.activity)) {
            view?.showNoConnection()
            return
        }
        // Every view call uses ?., so if the view has detached before the answer arrives,
        // onSuccess still stores the preferences but shows and launches nothing.
        view?.showProgress()
        networkHelper.cloudApi.getService().acceptInvite(AcceptInviteRequest(token, name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallback<ConnectResponse>() {
                override fun onSuccess(response: ConnectResponse) {
                    view?.hideProgress()
                    // All four values are stored before the launch, so they are in place once
                    // EmailVerificationActivity starts.
                    sharedPrefsHelper.setServiceType(response.serviceType)
                    sharedPrefsHelper.setDeviceVersion(response.version)
                    sharedPrefsHelper.setCloudToken(response.token)
                    // The e-mail the invite came for, which the verification screen tells.
                    sharedPrefsHelper.setMonumentEmail(viewModel.email.get())
                    view?.launchActivity(EmailVerificationActivity::class.java)
                }

                // On an API error nothing is stored and no screen opens, so the user stays here
                // with the name already saved in both view models and can submit again.
                override fun onApiError(error: ApiError) {
                    view?.hideProgress()
                    view?.showResult(error)
                }
            })
    }
}
