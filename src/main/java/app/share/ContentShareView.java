/*
 * View contract for the share sheet: shows share options and progress, proceeds to share, or
 * closes the sheet.
 */
package app.share;

import java.util.List;

import app.base.view.BaseView;

public interface ContentShareView extends BaseView {
	void closeSheet();
	void hideProgress();
	void showShareTargets( List<ShareOption> shareOptions );
	void proceedToShare();
	void showProgress();
}
