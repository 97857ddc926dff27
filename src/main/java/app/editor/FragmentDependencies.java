package app.editor;

import androidx.databinding.ViewDataBinding;

import app.binding.SelectionViewModel;
import app.config.UserStatus;
import app.details.ContentDetailsPresenter;
import app.preferences.PreferenceStore;
import com.elmera.app.ui.gallery.BaseContentFragment;
import app.util.MonumentApiClient;

/**
 * Static setters that place each collaborator into the fragment's fields. The method names do not
 * match the type they inject, so go by the parameter type.
 */
public final class FragmentDependencies<T extends ViewDataBinding> {

    public static <T extends ViewDataBinding> void injectNavigator(BaseContentFragment<T> fragment, UserStatus configurationManager) {
        fragment.configurationManager = configurationManager;
    }

    public static <T extends ViewDataBinding> void injectDialogs(BaseContentFragment<T> fragment, SelectionViewModel contentsEditViewModel) {
        fragment.contentsEditViewModel = contentsEditViewModel;
    }

    public static <T extends ViewDataBinding> void injectAnalytics(BaseContentFragment<T> fragment, ContentDetailsPresenter informationPresenter) {
        fragment.informationPresenter = informationPresenter;
    }

    public static <T extends ViewDataBinding> void injectPermissions(BaseContentFragment<T> fragment, MonumentApiClient networkHelper) {
        fragment.networkHelper = networkHelper;
    }

    public static <T extends ViewDataBinding> void injectRouter(BaseContentFragment<T> fragment, PreferenceStore configurationManagerHelper) {
        fragment.configurationManagerHelper = configurationManagerHelper;
    }
}
