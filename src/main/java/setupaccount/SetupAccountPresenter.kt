/*
 * Drives an account setup screen that either deletes the stored account or starts a trial. Both
 * actions follow the same sequence. They stop with a no-connection message when a view is attached
 * and there is no network, then refresh the API address. The call is made on the io scheduler,
 * with progress shown until it ends. On success local preferences change and a new-task activity
 * starts; on an API error the error is shown. The DownloadController overrides route skip to a
 * cancel dialog and cancel to the purchase flow.
 */
package setupaccount

import app.base.view.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import com.elmera.app.ui.setup.start.SetupStartActivity
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity
import com.elmera.commons.model.account.UpdateAccountRequest
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import paywall.PaywallView
import app.util.MonumentApiClient
import app.util.NetworkUtils
import okhttp3.ResponseBody
import io.reactivex.schedulers.Schedulers

class SetupAccountPresenter(
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore
) :
        BasePresenter<PaywallView>() ,DownloadController{

    public fun continueSetup () {
        // The network check runs only while a view is attached; with no view the request is still
        // sent.
        if(this.isViewAttached && !NetworkUtils.isNetworkAvailable(view?.activity)){
            view?.showNoConnection()
            return
        }
        // Runs before the service is read from addressStore, so any address update happens first.
        networkHelper.updateAddressIfChanged()
        networkHelper.addressStore.service.deleteAccount(sharedPrefsHelper.storedUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    // Progress appears on subscription and is hidden in doFinally after success,
                    // error or disposal alike.
                    view?.showProgress()
                })
                .doFinally({
                    view?.hideProgress()
                })
                .subscribe(object: ResultCallback<ResponseBody>(){
                    override fun onSuccess(response: ResponseBody) {
                        // Preferences are cleared only after the server confirms deletion, then
                        // setup restarts from SetupStartActivity in a new task.
                        sharedPrefsHelper.clearAll()
                        view?.launchActivityNewTask(
                                SetupStartActivity::class.java)
                    }

                    override fun onApiError(error: ApiError) {
                        view?.showResult(error)
                    }
                })
    }

    public fun startTrial(token:String){
        if(this.isViewAttached && !NetworkUtils.isNetworkAvailable(view?.activity)){
            view?.showNoConnection()
            return
        }
        networkHelper.updateAddressIfChanged()
        // The request is built from the token alone.
        val updateAccountRequest = UpdateAccountRequest(
            token = token
        )
        networkHelper.addressStore.service.updateAccount(updateAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    view?.showProgress()
                })
                .doFinally({
                    view?.hideProgress()
                })
                .subscribe(object: ResultCallback<ResponseBody>(){
                    override fun onSuccess(response: ResponseBody) {
                        // The trial status is stored before moving on to the upload preference
                        // screen.
                        sharedPrefsHelper.setCloudAccountStatus("trial")
                        view?.launchActivityNewTask(UploadPreferenceActivity::class.java)
                    }

                    override fun onApiError(error: ApiError) {
                        view?.showResult(error)
                    }
                })
    }

    override fun onSkipSetup() {
        // Skipping only asks the view for a cancel dialog; no request is made.
        view?.showCancelDialog()
    }

    override fun cancel() {
        // Cancelling from that dialog hands over to the view's purchase flow.
        view?.startPurchase()
    }
}
