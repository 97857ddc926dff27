package app.movetofolder;

import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderFragment;

/**
 * Field-injection helpers for the fragment. Each static method writes one dependency, presenter or
 * viewModel, directly into a field.
 */
public final class MoveToFolderFragmentInjector {

    public static void injectPresenter(MoveToFolderFragment target, FolderPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectViewModel(MoveToFolderFragment target, SelectionState viewModel) {
        target.viewModel = viewModel;
    }
}
