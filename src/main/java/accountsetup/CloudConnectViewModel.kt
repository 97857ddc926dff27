/*
 * Each value lives in its own ObservableField and starts as null. Layouts that share one instance
 * therefore update as soon as any screen sets a field.
 */
package accountsetup

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/**
 * What the cloud sign-in screens share: the email typed, its error, the inviting owner, the new
 * user's name and an invite token.
 */
class CloudConnectViewModel : BaseObservable() {
    val email = ObservableField<String>()
    val emailError = ObservableField<String>()
    val owner = ObservableField<String>()
    val name = ObservableField<String>()
    val token = ObservableField<String>()
}
