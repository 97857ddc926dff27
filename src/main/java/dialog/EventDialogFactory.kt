/*
 * Builds an event alert dialog through a companion named Factory, which Java sees as a static
 * method because of @JvmStatic. It refuses to build without both an event and a messenger.
 */
package dialog

import android.os.Messenger
import androidx.fragment.app.FragmentActivity
import app.base.view.BaseSyncActivity
import com.elmera.app.ui.events.EventAlertDialogs
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.model.events.Event

class EventDialogFactory {

    companion object Factory {

        @JvmStatic
        fun newAlertDialog(
                activity: FragmentActivity,
                event: Event?,
                messenger: Messenger?
        ): MonumentAlertDialog {
            // If either argument is null, it fails immediately and no dialog is created.
            if (event == null || messenger == null) {
                throw IllegalStateException("The dialog cannot be used without arguments")
            }
            // The cast throws ClassCastException unless the activity is a BaseSyncActivity.
            return EventAlertDialogs.newInstance(activity as BaseSyncActivity<*>, event, messenger)
        }

    }

}
