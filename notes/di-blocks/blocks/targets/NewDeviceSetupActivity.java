//== part setup
//== imports
import com.elmera.app.ui.setup.newdevice.NewDeviceSetupActivity;
import com.elmera.app.ui.setup.newdevice.NewDeviceSetupInjector;
import app.di2.ClientFactory;
import app.di2.TransferFactory;
import app.di2.UploadModule;
import signup.SignupViewModel;
//== binds
        bind(NewDeviceSetupActivity.class, (NewDeviceSetupActivitySubcomponent.NewDeviceSetupActivitySubcomponentBuilder)
                instance -> (NewDeviceSetupActivitySubcomponent) this::injectNewDeviceSetupActivity);
//== methods
    private void injectNewDeviceSetupActivity(NewDeviceSetupActivity instance) {
        UploadModule uploadModule = new UploadModule();
        SignupViewModel signupViewModel = ClientFactory.provideClient(uploadModule);
        NewDeviceSetupInjector.injectPresenter(instance, TransferFactory.provide(uploadModule,
                signupViewModel, thumbnailWriterProvider.get(), preferenceStoreProvider.get(),
                viewModelRegistryProvider.get()));
        NewDeviceSetupInjector.injectLifecycleHelper(instance, preferenceStoreProvider.get());
        NewDeviceSetupInjector.injectFieldErrors(instance, signupViewModel);
    }
