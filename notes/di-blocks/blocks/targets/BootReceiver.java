//== part background
//== imports
import app.inject.BootReceiverInjector;
import com.elmera.app.upload.auto.BootReceiver;
import app.inject.BootReceiverInjector;
//== binds
        bind(BootReceiver.class, (BootReceiverSubcomponent.BootReceiverSubcomponentBuilder)
                instance -> (BootReceiverSubcomponent) this::injectBootReceiver);
//== methods
    private void injectBootReceiver(BootReceiver instance) {
        BootReceiverInjector.injectPreferences(instance, preferenceStoreProvider.get());
    }
