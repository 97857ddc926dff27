//== part MISSING
//== imports
import com.elmera.app.ui.download.ContentDownloadActivity;
//== binds
        bind(ContentDownloadActivity.class, (ContentDownloadActivitySubcomponent.ContentDownloadActivitySubcomponentBuilder)
                instance -> (ContentDownloadActivitySubcomponent) this::injectContentDownloadActivity);
//== methods
    private void injectContentDownloadActivity(ContentDownloadActivity instance) {

    }
