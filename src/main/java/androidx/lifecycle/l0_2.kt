/*
 * Returns the owner's default creation extras when it provides a default factory, otherwise empty
 * extras.
 */
@file:JvmName("l0_2")

package androidx.lifecycle

fun ViewModelStoreOwner.a(): androidx.lifecycle.viewmodel.CreationExtras =
    if (this is HasDefaultViewModelProviderFactory) {
        this.defaultViewModelCreationExtras
    } else {
        androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
