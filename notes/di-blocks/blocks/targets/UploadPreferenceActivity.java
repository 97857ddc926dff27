//== part setup
//== imports
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivityInjector;
import upload.UploadPreferencePresenter;
//== binds
        bind(UploadPreferenceActivity.class, (UploadPreferenceActivitySubcomponent.UploadPreferenceActivitySubcomponentBuilder)
                instance -> (UploadPreferenceActivitySubcomponent) this::injectUploadPreferenceActivity);
//== methods
    private void injectUploadPreferenceActivity(UploadPreferenceActivity instance) {
        UploadPreferenceActivityInjector.injectUploadPresenter(instance,
                new UploadPreferencePresenter(preferenceStoreProvider.get()));
        UploadPreferenceActivityInjector.injectAutoUploadStore(instance, preferenceStoreProvider.get());
    }
