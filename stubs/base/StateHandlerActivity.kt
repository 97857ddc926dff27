// Stand-in for the photo editor SDK's editor activity base: builds the editor's StateHandler from the SettingsList
// the intent carries (or the saved instance state) and hands it to the editor's views.
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ly.img.android.EditSaveCallback
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

abstract class StateHandlerActivity : AppCompatActivity(), StateHandler.Holder {
    private var handler: StateHandler? = null
    private var savedState: Bundle? = null

    override val stateHandler: StateHandler
        get() = handler ?: throw StateHandler.StateHandlerNotFoundException()

    protected open val editorType: EditSaveCallback get() = EditSaveCallback.PESDK

    /** The intent action the result is broadcast with instead of being set as the activity result. */
    val broadcastAction: String? get() = intent?.getStringExtra(EXTRA_BROADCAST_ACTION)

    val broadcastPermission: String? get() = intent?.getStringExtra(EXTRA_BROADCAST_PERMISSION)

    fun getSavedState(): Bundle? = savedState

    @Suppress("DEPRECATION")
    protected fun setupStateHandler(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        val settingsList = savedInstanceState?.getParcelable<SettingsList>(EXTRA_SETTINGS_LIST)
            ?: intent?.getParcelableExtra<SettingsList>(EXTRA_SETTINGS_LIST)
            ?: SettingsList(editorType)
        handler = StateHandler(this, settingsList)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        handler?.let { outState.putParcelable(EXTRA_SETTINGS_LIST, it.createSettingsListDump()) }
    }

    companion object {
        const val EXTRA_SETTINGS_LIST = "SETTINGS_LIST"
        const val EXTRA_BROADCAST_ACTION = "BROADCAST_ACTION"
        const val EXTRA_BROADCAST_PERMISSION = "BROADCAST_PERMISSION"
    }
}
