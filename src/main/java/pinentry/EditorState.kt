/*
 * Session.isActive has no storage of its own: it reads and writes confirmRequired, so setting it
 * also notifies every layout bound to that flag.
 */
package pinentry

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/**
 * State of the PIN screen kept in the ViewModelRegistry; the session is active once the first
 * entry of a new PIN was taken, and the screen then asks to confirm it (confirmRequired).
 */
class EditorState : BaseObservable() {
    val confirmRequired = ObservableBoolean()
    val session = Session()

    inner class Session {
        var isActive: Boolean
            get() = confirmRequired.get()
            set(value) = confirmRequired.set(value)
    }
}
