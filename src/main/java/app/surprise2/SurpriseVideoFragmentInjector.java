/*
 * Static setters give a SurpriseVideoFragment its account status, API client, favorite presenter
 * and content share state; compared with the image injector, it adds the API client.
 */
package app.surprise2;

import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseVideoFragment;
import com.elmera.app.ui.share.ContentShareState;

import app.config.UserStatus;
import app.util.MonumentApiClient;

/**
 * These setters fill the SurpriseVideoFragment fields directly; injectNetworkHelper stores the API
 * client in networkHelper.
 */
public final class SurpriseVideoFragmentInjector {
    public static void injectConfigurationManager(SurpriseVideoFragment fragment, UserStatus configurationManager) {
        fragment.configurationManager = configurationManager;
    }

    public static void injectNetworkHelper(SurpriseVideoFragment fragment, MonumentApiClient networkHelper) {
        fragment.networkHelper = networkHelper;
    }

    /**
     * The presenter drives the fragment's favorite state and the progress shown while it toggles.
     */
    public static void injectPresenter(SurpriseVideoFragment fragment, FavoritePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectContentShareViewModel(SurpriseVideoFragment fragment, ContentShareState contentShareViewModel) {
        fragment.contentShareViewModel = contentShareViewModel;
    }
}
