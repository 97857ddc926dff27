package app.movetofolder;

import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderActivity;

/**
 * Assigns a SelectionState straight into the activity's viewModel field, outside any constructor.
 */
public final class MoveToFolderActivityInjector {

    public static void injectViewModel(MoveToFolderActivity target, SelectionState viewModel) {
        target.viewModel = viewModel;
    }
}
