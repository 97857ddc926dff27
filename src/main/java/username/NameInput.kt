/*
 * Holds the typed name as an observable field and the error in a nested observable, so both can be
 * bound by data binding.
 */
package username

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

/**
 * The name field of the new user screen: the text typed and the error shown under it.
 */
class NameInput : BaseObservable() {
    @JvmField
    val name = ObservableField<String>("")

    @JvmField
    val inputLayout = InputLayout()

    class InputLayout : BaseObservable() {
        @get:Bindable
        var error: String? = null
            set(value) {
                field = value
                // notifyChange refreshes every binding on this object whenever the error is set,
                // including when it is set to null.
                notifyChange()
            }
    }
}
