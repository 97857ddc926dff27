/*
 * Keeps the context it is constructed with in a final field, and has no other members.
 */
package broadcast;

import android.content.Context;

/**
 * The broadcaster AppModule binds over the application context; nothing reads from it yet.
 */
public class Broadcaster {
    private final Context context;

    public Broadcaster(Context context) {
        this.context = context;
    }
}
