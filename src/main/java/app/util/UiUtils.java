/*
 * Two view helpers: a click listener that ignores repeated clicks within a time window, and a
 * check for whether the dark theme is in effect. Each call makes its own anonymous listener with
 * its own lastClick, so every view is debounced on its own.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatDelegate;

import app.preferences.PreferenceStore;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handling shared by the screens.
 */
public final class UiUtils {

    /** Clicks closer together than this are taken as one. */
    private static final long DEBOUNCE_MILLIS = 500;

    private UiUtils() {
    }

    /**
     * Runs the action on a click, and drops the clicks that follow it within DEBOUNCE_MILLIS, so a
     * double tap opens one screen.
     */
    public static void setDebouncedClickListener(View view, Function0<Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            // The first click always counts, however soon after boot it comes.
            private long lastClick = -DEBOUNCE_MILLIS;

            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot and keeps counting during sleep, so changing
                // the wall clock cannot open or close the window.
                final long now = SystemClock.elapsedRealtime();
                // Example: a click at 1000 ms followed by one at 1300 ms gives 300 < 500, so the
                // second is dropped, while a click at 1500 ms runs. Dropped clicks do not move
                // lastClick, so the window is always measured from the last accepted click.
                if (now - lastClick < DEBOUNCE_MILLIS) {
                    return;
                }
                lastClick = now;
                action.invoke();
            }
        });
    }

    /**
     * Whether the app shows its dark theme: the theme chosen in the settings, or the system's
     * when none (or "system") is chosen.
     */
    public static boolean isNightMode(Context context, PreferenceStore settings) {
        final int theme = settings.getUiTheme();
        // Only an explicit yes or no overrides the system setting. Any other stored mode falls
        // through to the configuration's night flag.
        if (theme == AppCompatDelegate.MODE_NIGHT_YES || theme == AppCompatDelegate.MODE_NIGHT_NO) {
            return theme == AppCompatDelegate.MODE_NIGHT_YES;
        }
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
