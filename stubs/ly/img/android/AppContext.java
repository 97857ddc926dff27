// Stand-in for the photo editor SDK's holder of the application context (the SDK set it at app start; here it is
// read from the running application).
package ly.img.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

public final class AppContext {
    private static volatile Context context;

    private AppContext() {
    }

    @SuppressLint("PrivateApi")
    public static Context getAppContext() {
        Context current = context;
        if (current == null) {
            try {
                current = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application context", e);
            }
            context = current;
        }
        return current;
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static Resources getAppResources() {
        return getResources();
    }

    public static Resources getAppResource() {
        return getResources();
    }
}
