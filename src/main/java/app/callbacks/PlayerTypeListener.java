/*
 * Callback that is told the new player type, as an int, when it changes.
 */
package app.callbacks;

public interface PlayerTypeListener {
    void onPlayerTypeChanged(int playerType);
}
