/*
 * Holds a process-wide static timestamp; INSTANCE, the only instance, carries no state.
 */
package app.util;

public final class SessionHolder {

    public static long timestamp;
    public static final SessionHolder INSTANCE = new SessionHolder();

    private SessionHolder() {}
}
