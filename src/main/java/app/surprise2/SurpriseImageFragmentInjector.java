/*
 * Static setters give a SurpriseImageFragment its account status, favorite presenter and content
 * share state by assigning its fields.
 */
package app.surprise2;

import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseImageFragment;
import com.elmera.app.ui.share.ContentShareState;

import app.config.UserStatus;

public final class SurpriseImageFragmentInjector {
    /**
     * These setters fill the SurpriseImageFragment fields directly.
     */
    public static void injectConfigurationManager(SurpriseImageFragment fragment, UserStatus configurationManager) {
        fragment.configurationManager = configurationManager;
    }

    /**
     * The presenter drives the fragment's favorite state and the progress shown while it toggles.
     */
    public static void injectPresenter(SurpriseImageFragment fragment, FavoritePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectContentShareViewModel(SurpriseImageFragment fragment, ContentShareState contentShareViewModel) {
        fragment.contentShareViewModel = contentShareViewModel;
    }
}
