package pinentry

import androidx.databinding.BaseObservable

/**
 * State of the PIN screen kept in the ViewModelRegistry; the session is active once the first
 * entry of a new PIN was taken.
 */
class EditorState : BaseObservable() {
    val session = Session()

    class Session {
        var isActive = false
    }
}
