//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.preview.FaceContentPreviewActivity;
import app.di2.StatsModule;
import app.di2.StatsProviderFactory;
//== binds
        bind(FaceContentPreviewActivity.class, (FaceContentPreviewActivitySubcomponent.FaceContentPreviewActivitySubcomponentBuilder)
                instance -> (FaceContentPreviewActivitySubcomponent) this::injectFaceContentPreviewActivity);
//== methods
    private void injectFaceContentPreviewActivity(FaceContentPreviewActivity instance) {
        instance.presenter = StatsProviderFactory.proxyProvide(new StatsModule());
    }
