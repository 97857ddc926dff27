//== part background
//== imports
import app.upload.UploadNotificationReceiverInjector;
import com.elmera.app.upload.UploadNotificationActionBroadcastReceiver;
//== binds
        bind(UploadNotificationActionBroadcastReceiver.class, (UploadNotificationActionReceiverSubcomponent.UploadNotificationActionReceiverSubcomponentBuilder)
                instance -> (UploadNotificationActionReceiverSubcomponent) this::injectUploadNotificationActionBroadcastReceiver);
//== methods
    private void injectUploadNotificationActionBroadcastReceiver(UploadNotificationActionBroadcastReceiver instance) {
        UploadNotificationReceiverInjector.injectUploadManager(instance, uploadManagerProvider.get());
    }
