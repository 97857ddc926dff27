package app.surprise2;

import app.base.view.BaseView;

/**
 * Fragment view that can show loading and an empty state.
 */
public interface SurpriseFragmentView extends BaseView {

    void setLoading(boolean loading);

    void showEmptyState();

}
