@file:JvmName("k0_2")

package androidx.lifecycle

/**
 * Always throws, whatever the class; such a factory can only create models through the overload
 * that receives creation extras.
 */
fun ViewModelProvider.Factory.a(modelClass: Class<*>): ViewModel =
    throw UnsupportedOperationException(
        "Factory.create(String) is unsupported.  " +
            "This Factory requires `CreationExtras` to be passed " +
            "into `create` method."
    )

// The extras are ignored; creation falls back to the single-argument create.
fun <T : ViewModel> ViewModelProvider.Factory.b(
    modelClass: Class<T>,
    extras: androidx.lifecycle.viewmodel.CreationExtras,
): T = create(modelClass)
