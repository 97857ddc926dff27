/*
 * Handles a tap on a service-type card. After a connectivity check, it asks the cloud API to
 * create the account from the email and name held in CloudConnectViewModel, off the main thread,
 * and reports back on the main thread. The service type and the returned cloud token are saved
 * only on success, before the verification screen opens. An API error leaves both preferences
 * unchanged.
 */
package serviceselection

import accountsetup.CloudConnectViewModel
import app.base.view.BasePresenter
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import app.util.NetworkUtils
import cards.CardViewModel
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity
import com.elmera.commons.model.cloud.user.CreateUserResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Creates the new user's account with the chosen service type ("device" or "cloud"), then waits
 * for the email verification.
 */
class LibraryRepository(
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore,
    private val viewModel: CloudConnectViewModel
) : BasePresenter<ServiceView>(), CardViewModel {

    override fun onCardClick(type: String) {
        // With no network the request is never sent and no progress is shown.
        if (!NetworkUtils.isNetworkAvailable(view?.activity)) {
            view?.showNoConnection()
            return
        }
        view?.showProgress()
        networkHelper.cloudApi.getService()
            .createAccount(viewModel.email.get(), viewModel.name.get(), type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallback<CreateUserResponse>() {
                override fun onSuccess(response: CreateUserResponse) {
                    view?.hideProgress()
                    sharedPrefsHelper.setServiceType(type)
                    sharedPrefsHelper.setCloudToken(response.token)
                    view?.launchActivity(EmailVerificationActivity::class.java)
                }

                // The progress is hidden on failure too, so the card can be tapped again.
                override fun onApiError(error: ApiError) {
                    view?.hideProgress()
                    view?.showResult(error)
                }
            })
    }
}
