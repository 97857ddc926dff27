/*
 * Opens the app's own store listing, first through the store app's market scheme and then, when no
 * activity takes that intent, through the store's web page.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the app store, or in the browser where no store app is installed.
 */
public final class AppStore {

    private AppStore() {
    }

    public static void open(Activity activity) {
        // The listing follows whatever package the app runs under.
        final String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // If no browser handles this either, the second ActivityNotFoundException is not
            // caught and reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
