//== part background
//== imports
import app.upload2.UploadStatusInjector;
import com.elmera.app.ui.upload.progress.UploadStatusActivity;
//== binds
        bind(UploadStatusActivity.class, (UploadStatusActivityInjector.Builder)
                instance -> (UploadStatusActivityInjector) this::injectUploadStatusActivity);
//== methods
    private void injectUploadStatusActivity(UploadStatusActivity instance) {
        UploadStatusInjector.injectPresenter(instance, contentUploadRepositoryProvider.get());
        UploadStatusInjector.injectUploadViewModel(instance, autoUploadPresenterProvider.get());
        UploadStatusInjector.injectDisplayHelper(instance, preferenceStoreProvider.get());
        UploadStatusInjector.injectStatusViewModel(instance, uploadStatusViewModelProvider.get());
    }
