/*
 * Field injectors for the content share bottom dialog. Each static method assigns one dependency
 * (the presenter, the ContentShareState view model or the UserStatus) directly to the matching
 * field of the dialog.
 */
package app.share;

import com.elmera.app.ui.share.ContentShareState;
import com.elmera.app.ui.share.v2.ContentShareBottomDialog;

import app.config.UserStatus;

public final class ContentShareDialogInjector {
	public static void injectPresenter( ContentShareBottomDialog targetView, ContentShareListener presenter ) {
		targetView.presenter = presenter;
	}

	public static void injectViewModel( ContentShareBottomDialog targetView, ContentShareState viewModel ) {
		targetView.viewModel = viewModel;
	}

	public static void injectConfigurationManager( ContentShareBottomDialog targetView, UserStatus configurationManager ) {
		targetView.configurationManager = configurationManager;
	}
}
