package app.surprise2;

import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseImageFragment;
import com.elmera.app.ui.share.ContentShareState;

import app.config.UserStatus;

public final class SurpriseImageFragmentInjector {
    /**
     * These setters fill the SurpriseImageFragment fields directly; the parameter names do not
     * match the fields they set.
     */
    public static void injectNavigator(SurpriseImageFragment navigator, UserStatus navigator2) {
        navigator.configurationManager = navigator2;
    }

    public static void injectImageLoader(SurpriseImageFragment navigator, FavoritePresenter imageLoader) {
        navigator.presenter = imageLoader;
    }

    public static void injectShareRouter(SurpriseImageFragment navigator, ContentShareState shareRouter) {
        navigator.contentShareViewModel = shareRouter;
    }
}
