/*
 * One method taking the dialog type string, so a lambda can implement it.
 */
package listeners;

/**
 * A host that supplies a dialog's positive action by the dialog's type; null when it has none.
 */
public interface DialogActionListener {
    ActionFactory getFragmentAction(String type);
}
