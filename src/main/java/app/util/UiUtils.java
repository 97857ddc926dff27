package app.util;

import android.os.SystemClock;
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
            private long lastClick;

            @Override
            public void onClick(View v) {
                final long now = SystemClock.elapsedRealtime();
                if (now - lastClick < DEBOUNCE_MILLIS) {
                    return;
                }
                lastClick = now;
                action.invoke();
            }
        });
    }
}
