/*
 * Dagger Android injector for UploadNotificationActionBroadcastReceiver; the nested factory takes
 * a receiver instance and returns the injector that fills its members.
 */
package app.di;

import com.elmera.app.upload.UploadNotificationActionBroadcastReceiver;

import dagger.android.AndroidInjector;

public interface UploadNotificationActionReceiverSubcomponent
        extends AndroidInjector<UploadNotificationActionBroadcastReceiver> {
    interface UploadNotificationActionReceiverSubcomponentBuilder
            extends AndroidInjector.Factory<UploadNotificationActionBroadcastReceiver> {
    }
}
