package app.share;

import java.util.List;

import app.base.view.BaseView;

/**
 * Share sheet states, from loading through share targets to dismissal.
 */
public interface ContentShareView extends BaseView {
	void showLoading();
	void showShareOptions();
	void showShareTargets( List<ShareOption> shareOptions );
	void hideShareOptions();
	void showProgress();
}
