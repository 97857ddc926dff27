package app.surprise2;

import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseVideoFragment;
import com.elmera.app.ui.share.ContentShareState;

import app.config.UserStatus;
import app.util.MonumentApiClient;

/**
 * These setters fill the SurpriseVideoFragment fields directly; injectVideoPlayer stores the API
 * client in networkHelper.
 */
public final class SurpriseVideoFragmentInjector {
    public static void injectNavigator(SurpriseVideoFragment navigator, UserStatus navigator2) {
        navigator.configurationManager = navigator2;
    }

    public static void injectVideoPlayer(SurpriseVideoFragment navigator, MonumentApiClient videoPlayer) {
        navigator.networkHelper = videoPlayer;
    }

    public static void injectImageLoader(SurpriseVideoFragment navigator, FavoritePresenter imageLoader) {
        navigator.presenter = imageLoader;
    }

    public static void injectShareRouter(SurpriseVideoFragment navigator, ContentShareState shareRouter) {
        navigator.contentShareViewModel = shareRouter;
    }
}
