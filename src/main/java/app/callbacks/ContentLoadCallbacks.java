package app.callbacks;

public interface ContentLoadCallbacks {

    void onLoadStarted();

    void onLoadFinished();

    void onSelectionChanged(boolean selectionOccurred, int selectionCount);

    void onError(Exception e);
}
