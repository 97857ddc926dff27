/*
 * Injects a BootReceiver's members through Dagger Android; the nested factory makes one injector
 * per receiver.
 */
package app.di;

import com.elmera.app.upload.auto.BootReceiver;

import dagger.android.AndroidInjector;

public interface BootReceiverSubcomponent extends AndroidInjector<BootReceiver> {
    interface BootReceiverSubcomponentBuilder
            extends AndroidInjector.Factory<BootReceiver> {
    }
}
