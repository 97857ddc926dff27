package app.surprise2;

import app.base.view.BaseView;

/**
 * Fragment view that shows the favorite state of its content and the progress of a favorite toggle.
 */
public interface SurpriseFragmentView extends BaseView {

    void showFavorite(boolean favorite);

    void showFavoriteProgress();

}
