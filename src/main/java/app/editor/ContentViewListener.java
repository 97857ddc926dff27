package app.editor;

/**
 * Callbacks from a content view to its host.
 */
public interface ContentViewListener {
    void onRefresh();

    void onSelectionCleared();

    void setProgressVisible(boolean progress);

    void setToolbarVisible(boolean visible);
}
