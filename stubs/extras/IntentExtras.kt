// Stand-in for the photo editor SDK's typed intent extras.
package extras

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KClass

object IntentExtras {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun get(intent: Intent, name: String, type: KClass<*>): Any? = intent.extras?.get(name)?.takeIf { type.isInstance(it) }

    @JvmStatic
    fun put(intent: Intent, name: String, type: KClass<*>, value: Any?) {
        when (value) {
            null -> intent.removeExtra(name)
            is Parcelable -> intent.putExtra(name, value)
            is Serializable -> intent.putExtra(name, value)
            else -> throw IllegalArgumentException("${type.simpleName} can't be an intent extra")
        }
    }
}
