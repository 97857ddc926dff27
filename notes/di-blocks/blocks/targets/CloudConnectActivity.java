//== part setup
//== imports
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;
//== binds
        bind(CloudConnectActivity.class, (CloudConnectActivitySubcomponent.CloudConnectActivitySubcomponentBuilder)
                instance -> (CloudConnectActivitySubcomponent) this::injectCloudConnectActivity);
//== methods
    private void injectCloudConnectActivity(CloudConnectActivity instance) {
        instance.presenter = emailSubmitPresenterProvider.get();
        instance.viewModel = cloudConnectViewModelProvider.get();
    }
