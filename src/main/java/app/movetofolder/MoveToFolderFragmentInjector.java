package app.movetofolder;

import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderFragment;

/**
 * Field injectors. The presenter and the selection state go into separate fields.
 */
public final class MoveToFolderFragmentInjector {

    public static void injectViewModel(MoveToFolderFragment target, FolderPresenter viewModel) {
        target.presenter = viewModel;
    }

    public static void injectSelectionListener(MoveToFolderFragment target, SelectionState listener) {
        target.viewModel = listener;
    }
}
