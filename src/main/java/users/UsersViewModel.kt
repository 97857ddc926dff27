/*
 * Holds one ObservableBoolean, false at start, which bound layouts follow as callers set it.
 */
package users

import androidx.databinding.ObservableBoolean

/**
 * State of the device users screen: flag shows its note when the phone's user is the only one.
 */
class UsersViewModel : androidx.databinding.BaseObservable() {
    @JvmField
    val flag = ObservableBoolean(false)
}
