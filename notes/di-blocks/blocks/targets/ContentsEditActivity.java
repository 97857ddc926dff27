//== part viewer
//== imports
import app.binding.ContentsEditActivityFieldInjector;
import com.elmera.app.ui.contents.edit.ContentsEditActivity;
import app.binding.ContentsEditActivityFieldInjector;
import app.di2.HistoryModule;
import app.di2.HistoryProvider;
//== binds
        bind(ContentsEditActivity.class, (ContentsEditActivitySubcomponent.ContentsEditActivitySubcomponentBuilder)
                instance -> (ContentsEditActivitySubcomponent) this::injectContentsEditActivity);
//== methods
    private void injectContentsEditActivity(ContentsEditActivity instance) {
        ContentsEditActivityFieldInjector.injectTagsAdapter(instance, userStatusProvider.get());
        ContentsEditActivityFieldInjector.injectContentsEditPresenter(instance, monumentApiClientProvider.get());
        ContentsEditActivityFieldInjector.injectSelectionModel(instance,
                HistoryProvider.provideHistory(new HistoryModule(), userStatusProvider.get()));
        ContentsEditActivityFieldInjector.injectLocationHelper(instance, selectionViewModelProvider.get());
    }
