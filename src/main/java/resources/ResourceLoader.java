/*
 * Holds the Context given to its constructor and returns that same reference on every getContext
 * call.
 */
package resources;

import android.content.Context;

/**
 * Hands the application context to the code that starts services with it.
 */
public class ResourceLoader {
    private final Context context;

    public ResourceLoader(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
