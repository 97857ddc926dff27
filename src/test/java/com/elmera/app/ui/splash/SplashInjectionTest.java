package com.elmera.app.ui.splash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher screen gets its presenter and settings from the application's graph when Android
 * creates it (AndroidInjection through MonumentApplication's injector).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashInjectionTest {

    @Test
    public void splashGetsItsFieldsFromTheGraph() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        SplashActivity activity = controller.create().get();

        assertNotNull(activity.settings);
        assertNotNull(activity.presenter);
        // BaseActivity attaches the injected presenter to the screen in onCreate.
        assertSame(activity, activity.presenter.getView());
    }
}
