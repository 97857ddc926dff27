/*
 * Keeps the gallery view model's navigationBarHeight and isLandscape in line with the device, and
 * switches the window's system bar flags. start() must run first: it records the orientation, lets
 * the window draw under a translucent navigation bar, then sets the height. On devices that pass
 * one manufacturer check and run API 24 or higher, it also reads a global hide-bar setting. There
 * it registers an observer that recomputes the height whenever that setting changes, and stop()
 * removes that observer. The show and hide methods only replace the decor view's system UI flags
 * and leave the height alone.
 */
package app.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.editor.GalleryViewModel;

/**
 * Tracks the navigation bar height into viewModel.navigationBarHeight, following the hide-bar
 * setting where it exists.
 */
public class NavigationBarHelper {

    /**
     * Set only on devices where the hide-bar setting is supported; stop() skips unregistering when
     * it was never set.
     */
    private NavigationBarObserver navObserver;

    private Activity activity;
    private GalleryViewModel viewModel;

    public NavigationBarHelper(Activity activity, GalleryViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * A setting value of 0 means the bar is shown, so the real height is used. Any other value
     * gives 0, and a missing setting falls back to the real height.
     */
    private void updateNavBarVisibility() {
        if (!supportsHideBarSetting()) {
            viewModel.navigationBarHeight.set(getCurrentNavBarHeight());
            return;
        }

        try {
            if (Settings.Global.getInt(activity.getContentResolver(), "navigationbar_hide_bar_enabled") == 0) {
                viewModel.navigationBarHeight.set(getCurrentNavBarHeight());
            } else {
                viewModel.navigationBarHeight.set(0);
            }
        } catch (Settings.SettingNotFoundException e) {
            viewModel.navigationBarHeight.set(getCurrentNavBarHeight());
        }

        // The Handler uses the looper of the thread that calls start(), so onChange is delivered
        // on that thread.
        navObserver = new NavigationBarObserver(new Handler());
        Uri uri = Settings.Global.getUriFor("navigationbar_hide_bar_enabled");

        // Passing true also matches URIs beneath this setting's URI.
        activity.getContentResolver().registerContentObserver(uri, true, navObserver);
    }

    /**
     * Looks up the platform's navigation_bar_height dimension by name in the android package and
     * returns it in pixels. Returns 0 when hasNavigationBar finds no bar.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (hasNavigationBar(activity)) {
            Resources resources = activity.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * For example, a real height of 1920 and a window height of 1794 differ, so a bar is assumed.
     * Only heights are compared, so a bar that takes width rather than height gives false.
     */
    private static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point realSize = new Point();
        Point size = new Point();
        display.getSize(size);
        display.getRealSize(realSize);

        // navBar exists if the actual screen size is not the same as the window size
        return realSize.y != size.y;
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, and translucent
     * navigation lets content show through under the bar.
     */
    private void applyImmersiveFlags() {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public void start() {
        // Orientation is read only here; after a rotation, isLandscape changes only if start()
        // runs again.
        viewModel.isLandscape.set(isLandscape());
        applyImmersiveFlags();
        updateNavBarVisibility();
    }

    /**
     * Without this, the content resolver keeps the observer, and through it the activity and the
     * view model, referenced after the screen is gone.
     */
    public void stop() {
        if (navObserver != null) {
            activity.getContentResolver().unregisterContentObserver(navObserver);
        }
    }

    /**
     * The LAYOUT flags keep content laid out as if both bars were hidden, so switching among these
     * three methods does not resize the content; this method leaves both bars visible.
     */
    public void showSystemBars() {
        activity.getWindow().getDecorView().setSystemUiVisibility(0
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Adds FULLSCREEN to hide the status bar, and IMMERSIVE so the hidden state survives touches
     * until an edge swipe; the navigation bar stays.
     */
    public void hideStatusBarOnly() {
        activity.getWindow().getDecorView().setSystemUiVisibility(0
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Also hides the navigation bar through HIDE_NAVIGATION.
     */
    public void hideSystemBars() {
        activity.getWindow().getDecorView().setSystemUiVisibility(0
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Enabling adds the same two flags that applyImmersiveFlags sets; disabling clears both.
     */
    public void setTranslucentNavigation(boolean enabled) {
        Window window = activity.getWindow();
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    private int getCurrentNavBarHeight() {
        return getNavigationBarHeight(activity);
    }

    private boolean isLandscape() {
        Configuration config = activity.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean supportsHideBarSetting() {
        // Both conditions must hold: the hide-bar setting is read only on this manufacturer's
        // devices running Android 7.0 or later.
        return Build.MANUFACTURER.equals("samsung") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Re-reads the hide-bar setting on every change with the same rule as updateNavBarVisibility:
     * 0 keeps the real height, other values give 0, and a missing setting keeps the real height.
     */
    private class NavigationBarObserver extends ContentObserver {
        NavigationBarObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                if (Settings.Global.getInt(activity.getContentResolver(), "navigationbar_hide_bar_enabled") == 0) {
                    viewModel.navigationBarHeight.set(getCurrentNavBarHeight());
                } else {
                    viewModel.navigationBarHeight.set(0);
                }
            } catch (Settings.SettingNotFoundException e) {
                viewModel.navigationBarHeight.set(getCurrentNavBarHeight());
            }
        }
    }
}
