// Stand-in for the photo editor SDK's product marker (which editor a session belongs to). There is no licence
// here: every feature is on and the unlicensed watermark flag stays set.
package ly.img.android

import android.content.Context
import android.content.ContextWrapper
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

enum class EditSaveCallback {
    UNKNOWN,
    PESDK,
    VESDK;

    fun hasFeature(category: Category?): Boolean = this != UNKNOWN

    fun hasWatermark(): Boolean = true

    companion object {
        @JvmStatic
        fun getProductOfContext(context: Context?): EditSaveCallback {
            var ctx = context
            while (ctx != null) {
                if (ctx is StateHandler.Holder) return ctx.stateHandler.product
                ctx = (ctx as? ContextWrapper)?.baseContext
            }
            return PESDK
        }
    }
}
