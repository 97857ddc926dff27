//== part setup
//== imports
import com.elmera.app.ui.pin.PinActivity;
import app.di2.EditorPresenterFactory;
import app.di2.PinModule;
import app.di2.SessionProvider;
import pinentry.EditorState;
//== binds
        bind(PinActivity.class, (PinActivityInjector.Builder)
                instance -> (PinActivityInjector) this::injectPinActivity);
//== methods
    private void injectPinActivity(PinActivity instance) {
        PinModule pinModule = new PinModule();
        EditorState editorState = SessionProvider.provideSession(pinModule, viewModelRegistryProvider.get());
        instance.presenter = EditorPresenterFactory.proxyProvideEditorPresenter(pinModule,
                preferenceStoreProvider.get(), monumentApiClientProvider.get(), editorState);
        instance.viewModel = editorState;
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
    }
