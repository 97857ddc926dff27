/*
 * Presenter for a PIN reset. requestPinReset sends the device manufacturer and model for the
 * current user, marks the reset as pending in preferences, and shows the masked address the reset
 * was sent to. It then starts a check loop: each check is posted on a main-thread handler after
 * two seconds and asks for approval with the returned query token. VerifyCallback either shows
 * confirmation, schedules another check, or shows the error and stops. Requests are registered
 * through addDisposable, and detachView also removes any check still waiting on the handler.
 */
package app.pinreset

import android.os.Handler
import android.os.Looper
import api.MonumentApi
import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import app.util.CurrentUser
import app.util.MonumentApiClient
import com.elmera.commons.database.model.User
import com.elmera.commons.model.pin.PinResetRequest
import com.elmera.commons.model.pin.PinResetResponse
import com.elmera.commons.model.pin.PinResetVerificationResponse
import app.util2.DeviceUtils
import java.util.concurrent.TimeUnit

class PinResetPresenter(private val networkHelper: MonumentApiClient, private val sharedPrefs: PreferenceStore)
    : RealmPresenter<PinResetView>(), PinResetPresenterContract {

    companion object {
        /**
         * The two-second wait starts after each response arrives, so a slow response lengthens the
         * gap between checks rather than causing overlap.
         */
        private val postDelayMillis = TimeUnit.SECONDS.toMillis(2)
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every pending post on this handler, which
     * is how the loop is stopped.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Polls the server until the reset is approved or an error occurs
    private fun scheduleVerification(queryToken: String) {
        // The delay also applies before the first check, which therefore runs two seconds after
        // the reset request succeeds.
        handler.postDelayed({
            addDisposable(networkHelper.cloudApi.get()
                    .getPinResetApproval(queryToken)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(VerifyCallback(queryToken)))
        }, postDelayMillis)
    }

    override fun detachView() {
        super.detachView()
        // The base class disposed the requests under way; the next check is dropped too.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The non-null assertion throws if no User row matches the current user id.
     */
    override fun getUserName(): String =
            realm.where(User::class.java).equalTo("id", CurrentUser.userId).findFirst()!!.name

    fun requestPinReset() {
        val manufacturer = DeviceUtils.getManufacturer()
        val model = DeviceUtils.getModel()
        val pinResetRequest = PinResetRequest(manufacturer, model)
        addDisposable(networkHelper.cloudApi.get()
                .requestPinReset(CurrentUser.userId, pinResetRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultCallback<PinResetResponse>() {
                    override fun onSuccess(response: PinResetResponse) {
                        setPinResetPending(true)

                        view?.showMaskedEmail(response.sentTo)
                        scheduleVerification(response.queryToken)
                    }

                    override fun onApiError(error: ApiError) {
                        view?.showResult(error)
                    }
                }))
    }

    fun setPinResetPending(pinResetPending: Boolean) {
        sharedPrefs.setAwaitingResetVerification(pinResetPending)
    }

    /**
     * The query token is kept so that every rescheduled check uses the same token.
     */
    private inner class VerifyCallback(private val queryToken: String) : ResultCallback<PinResetVerificationResponse>() {
        override fun onApiError(error: ApiError) {
            view?.showResult(error)

            // An API error stops the loop, and no further checks are scheduled.
            handler.removeCallbacksAndMessages(null)
        }

        override fun onSuccess(response: PinResetVerificationResponse) {
            // Only the value 1 counts as verified. Any other value, such as 0, schedules another
            // check.
            if (response.verified == 1) {
                view?.showEmailConfirmed()

                handler.removeCallbacksAndMessages(null)
            } else {
                scheduleVerification(queryToken)
            }
        }
    }
}
