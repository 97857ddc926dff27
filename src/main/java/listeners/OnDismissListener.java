/*
 * One method with no arguments, so a lambda or method reference fits it.
 */
package listeners;

/**
 * Told when a dialog goes away.
 */
public interface OnDismissListener {
    void onDismiss();
}
