/*
 * Runs the whole app under Robolectric without asserting anything, as a way to start it and see
 * its first settled screen. start brings up DeviceServer and AndroidHost, resolves the launcher
 * intent and keeps building whichever activity the previous one started, idling the main looper
 * each time so posted work runs. Once no activity starts another, texts() collects the visible
 * text of that screen and the decor view is drawn into a PNG. Native graphics mode gives real
 * pixels, and the fixed qualifiers give a 360 by 640 dp screen at xhdpi, which at twice the base
 * density is 720 by 1280 pixels.
 */
package com.elmera.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmera.stub.server.DeviceServer;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import testing.AndroidHost;

/**
 * The start command (not a test; run with `mvn -Dtest=StartApp test`): starts the device server
 * stand-in on loopback, then the app as Android would, from its launcher intent, following every
 * screen it opens until one stays. It prints the texts of that screen and saves a picture of it as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started before the app so the app's first calls can find it; the finally
        // block shuts it down even when a screen fails.
        DeviceServer server = new DeviceServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AndroidHost.start(app);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // Each pass builds the activity the last intent names and runs it through setup, so a
            // screen that starts another and finishes is followed to the next one.
            while (intent != null) {
                screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
                // Runs what the activity posted to the main looper, so any screen it starts along
                // the way is recorded.
                shadowOf(Looper.getMainLooper()).idle();
                // Returns null when nothing more was started, which ends the loop and leaves
                // screen as the last activity built.
                intent = shadowOf(screen).getNextStartedActivity();
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : texts(root, new ArrayList<>())) {
                System.out.println("  " + text);
            }
            File png = new File("target", "start-screen.png");
            png.getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size, and draw renders into it using the
            // native graphics mode set on the class.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            AndroidHost.stop();
            server.shutdown();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent's explicit component names the class; the cast is unchecked because
        // Class.forName returns a Class of unknown type.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static List<String> texts(View view, List<String> out) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees are skipped whole.
        if (!view.isShown()) {
            return out;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are listed,
        // while empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, depth first, so the texts print in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
