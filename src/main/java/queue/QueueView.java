package queue;

import app.base.view.ActivityView;

/**
 * Screen that names a new album or folder, or renames one, and hears back when the device took it.
 */
public interface QueueView extends ActivityView {
    /**
     * A rename or a new folder was accepted; the name goes back to the caller.
     */
    void onTitleSaved(String name);

    /**
     * A new album was accepted; the device adds it with its contents and the sync brings it in.
     */
    void onAlbumCreated();
}
