//== part MISSING
//== imports
import com.elmera.app.ui.main.settings.storage.detail.VolumeDetailActivity;
//== binds
        bind(VolumeDetailActivity.class, (VolumeDetailActivityInjector.Builder)
                instance -> (VolumeDetailActivityInjector) this::injectVolumeDetailActivity);
//== methods
    private void injectVolumeDetailActivity(VolumeDetailActivity instance) {

    }
