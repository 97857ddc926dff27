@file:JvmName("l0_2")

package androidx.lifecycle

/**
 * Owners without a default factory get a fixed fallback extras value instead of their own.
 */
fun ViewModelStoreOwner.a(): q0.a_2 =
    if (this is HasDefaultViewModelProviderFactory) {
        this.defaultViewModelCreationExtras
    } else {
        q0.a_2.a_3.b
    }
