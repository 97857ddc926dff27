/*
 * Writes the given UserStatus straight into the dialog's configurationManager field; no other
 * state is touched.
 */
package app.base.items;

import app.config.UserStatus;
import com.elmera.app.ui.contents.ContentOptionsDialog;

public final class ContentOptionsDialogBinder {

    public static void injectPresenter(ContentOptionsDialog contentDetailDialog, UserStatus configurationManager) {
        contentDetailDialog.configurationManager = configurationManager;
    }

}
