/*
 * Pairs a back-press action with a query for whether back is handled.
 */
package app.editor;

public interface BackHandler {
    void onBackPressed();
    boolean isBackHandled();
}
