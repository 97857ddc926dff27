/*
 * One-method callback; BaseSyncActivity.showDismissListener calls it right after hiding progress.
 */
package app.base.view;

/**
 * Told when a dialog shown for a screen goes away.
 */
public interface DismissListener {
    void onDismiss();
}
