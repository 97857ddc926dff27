/*
 * Setting a PIN takes two calls in order: saveNewPin keeps the first entry, and confirmNewPin
 * checks the second against it. On a match, a new salt and hash go to the device first, and only
 * after the device accepts are they written to the preferences. verifyPin rebuilds the hash from
 * the typed PIN and the stored salt and compares it with the stored hash. The EditorState session
 * flag is shared with the screen.
 */
package pinentry

import app.base.view.BasePresenter
import app.net.Hasher
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import app.util.CurrentUser
import app.util.MonumentApiClient
import app.util.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom

/**
 * Checks a typed PIN against the stored hash, and sets a new PIN: the first entry is kept, the
 * second must match it, then the salted hash is saved on the device and in the preferences.
 */
class EditorPresenter(
    private val sharedPrefsHelper: PreferenceStore,
    private val networkHelper: MonumentApiClient,
    private val editorState: EditorState
) : BasePresenter<PinPresenter>() {

    /**
     * 0 means a first PIN, so success shows the created dialog; any other value shows the changed
     * dialog.
     */
    private var mode = 0
    private var firstPin: String? = null

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun canResetPin(): Boolean = NetworkUtils.isNetworkAvailable(view?.activity)

    fun saveNewPin(pin: String) {
        firstPin = pin
    }

    fun confirmNewPin(pin: String) {
        // A null firstPin, as after a mismatch or when confirm comes before save, never equals the
        // typed PIN, so it counts as a mismatch.
        if (pin != firstPin) {
            firstPin = null
            // Ending the session clears confirmRequired, which sends the screen back to the first
            // entry.
            editorState.session.isActive = false
            view?.clearPinInput()
            view?.showPinMismatchDialog()
            return
        }
        // 16 random bytes become 32 lowercase hex characters; a negative byte such as -1 formats
        // unsigned as ff.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
            .joinToString("") { "%02x".format(it) }
        // The salt goes in front of the PIN before SHA-256, and verifyPin must keep that same
        // order.
        val hash = hash(pin, salt)
        view?.showProgress()
        // The PIN screen can come before the main screen has found the device (a reset at the start).
        networkHelper.updateAddressIfChanged()
        // The Completable becomes a Single of true only so the Boolean ResultCallback can take it;
        // that value carries nothing.
        networkHelper.addressStore.service.updateUser(CurrentUser.userId, mapOf("pin" to hash, "salt" to salt))
            .toSingleDefault(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    view?.hideProgress()
                    // The preferences change only after the device has accepted the hash, so a
                    // failed upload leaves the old local PIN in effect.
                    sharedPrefsHelper.setPinHash(hash)
                    sharedPrefsHelper.setPinSalt(salt)
                    if (mode == 0) view?.showPinCreatedDialog() else view?.showPinChangedDialog()
                }

                override fun onApiError(error: ApiError) {
                    view?.hideProgress()
                    view?.showResult(error)
                }
            })
    }

    fun verifyPin(pin: String) {
        // When no salt is stored, the PIN is hashed with nothing put in front of it.
        if (hash(pin, sharedPrefsHelper.pinSalt ?: "") == sharedPrefsHelper.pinHash) {
            view?.onPinVerified()
        } else {
            view?.clearPinInput()
            view?.showIncorrectPinDialog()
        }
    }

    private fun hash(pin: String, salt: String) = Hasher.hexDigest(salt + pin, "SHA-256")
}
