package app.movetofolder;

import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderActivity;

/**
 * Sets the activity's viewModel field directly.
 */
public final class MoveToFolderActivityInjector {

    public static void injectListener(MoveToFolderActivity target, SelectionState listener) {
        target.viewModel = listener;
    }
}
