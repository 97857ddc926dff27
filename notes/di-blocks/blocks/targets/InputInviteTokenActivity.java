//== part setup
//== imports
import com.elmera.app.ui.setup.v2.connect.invite.InputInviteTokenActivity;
import app.di2.IndexFactory2;
//== binds
        bind(InputInviteTokenActivity.class, (InputInviteTokenActivitySubcomponent.InputInviteTokenActivitySubcomponentBuilder)
                instance -> (InputInviteTokenActivitySubcomponent) this::injectInputInviteTokenActivity);
//== methods
    private void injectInputInviteTokenActivity(InputInviteTokenActivity instance) {
        instance.presenter = deviceInfoProvider.get();
        instance.viewModel = IndexFactory2.provideIndex(cloudConnectViewModelModule,
                viewModelRegistryProvider.get());
    }
