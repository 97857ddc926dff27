/*
 * Builds one Intent for PhotoEditorActivity when constructed. setAction puts the SettingsList into
 * it under StateHandlerActivity.EXTRA_SETTINGS_LIST and returns the same launcher, so the calls
 * chain. startForResult starts that Intent, so the result comes back with the given request code.
 * Call setAction before startForResult, or the Intent carries no settings extra.
 */
package imageeditor;

import android.app.Activity;
import android.content.Intent;

import base.StateHandlerActivity;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

/**
 * Opens the photo editor on the given settings; its result comes back to onActivityResult.
 */
public class ImageEditorLauncher {
    private final Intent intent;

    public ImageEditorLauncher(final Activity activity) {
        intent = new Intent(activity, PhotoEditorActivity.class);
    }

    public ImageEditorLauncher setAction(final SettingsList settingsList) {
        intent.putExtra(StateHandlerActivity.EXTRA_SETTINGS_LIST, settingsList);
        return this;
    }

    public void startForResult(final Activity activity, final int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
