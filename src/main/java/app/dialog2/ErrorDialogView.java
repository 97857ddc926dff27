package app.dialog2;

import app.base.view.BaseView;

/**
 * View contract for showing and dismissing an error dialog.
 */
public interface ErrorDialogView extends BaseView {
	void showErrorDialog();

	void dismissDialog();
}
