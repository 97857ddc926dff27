//== part MISSING
//== imports
import com.elmera.app.ui.download.ContentDownloadActivity;
import app.di2.DownloadPresenterModule;
import app.di2.ProvideDownloadPresenterFactory;
//== binds
        bind(ContentDownloadActivity.class, (ContentDownloadActivitySubcomponent.ContentDownloadActivitySubcomponentBuilder)
                instance -> (ContentDownloadActivitySubcomponent) this::injectContentDownloadActivity);
//== methods
    private void injectContentDownloadActivity(ContentDownloadActivity instance) {
        instance.presenter = ProvideDownloadPresenterFactory.provideDownloadPresenter(new DownloadPresenterModule(),
                monumentApiClientProvider.get(), realmQueriesProvider.get());
    }
