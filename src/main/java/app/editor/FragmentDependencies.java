/*
 * Assigns collaborators into a BaseContentFragment by writing its fields directly, so those fields
 * must be reachable from this package. Each static method sets one field and returns nothing. The
 * class-level T plays no part, because each static method declares its own T for the fragment's
 * binding type.
 */
package app.editor;

import androidx.databinding.ViewDataBinding;

import app.binding.SelectionViewModel;
import app.config.UserStatus;
import app.details.ContentDetailsPresenter;
import app.preferences.PreferenceStore;
import com.elmera.app.ui.gallery.BaseContentFragment;
import app.util.MonumentApiClient;

/**
 * Static setters that place each collaborator into the fragment's fields.
 */
public final class FragmentDependencies<T extends ViewDataBinding> {

    /**
     * The UserStatus lands in the field named configurationManager, not in a field named after its
     * type.
     */
    public static <T extends ViewDataBinding> void injectUserStatus(BaseContentFragment<T> fragment, UserStatus configurationManager) {
        fragment.configurationManager = configurationManager;
    }

    public static <T extends ViewDataBinding> void injectSelectionViewModel(BaseContentFragment<T> fragment, SelectionViewModel contentsEditViewModel) {
        fragment.contentsEditViewModel = contentsEditViewModel;
    }

    public static <T extends ViewDataBinding> void injectContentDetailsPresenter(BaseContentFragment<T> fragment, ContentDetailsPresenter informationPresenter) {
        fragment.informationPresenter = informationPresenter;
    }

    public static <T extends ViewDataBinding> void injectMonumentApiClient(BaseContentFragment<T> fragment, MonumentApiClient networkHelper) {
        fragment.networkHelper = networkHelper;
    }

    /**
     * The PreferenceStore goes into configurationManagerHelper, which is a separate field from the
     * configurationManager set above.
     */
    public static <T extends ViewDataBinding> void injectPreferenceStore(BaseContentFragment<T> fragment, PreferenceStore configurationManagerHelper) {
        fragment.configurationManagerHelper = configurationManagerHelper;
    }
}
