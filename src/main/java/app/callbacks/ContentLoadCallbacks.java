/*
 * Reports a content load's start, finish, player readiness and failure to a listener.
 */
package app.callbacks;

public interface ContentLoadCallbacks {

    void onLoadStarted();

    void onLoadFinished();

    void onPlayerReady(boolean playWhenReady, int playerType);

    void onError(Exception e);
}
