/*
 * Injector type for InputInviteTokenActivity; the nested factory builds the injector from the
 * activity it will populate.
 */
package app.di;

import com.elmera.app.ui.setup.v2.connect.invite.InputInviteTokenActivity;

import dagger.android.AndroidInjector;

public interface InputInviteTokenActivitySubcomponent
        extends AndroidInjector<InputInviteTokenActivity> {
    interface InputInviteTokenActivitySubcomponentBuilder
            extends AndroidInjector.Factory<InputInviteTokenActivity> {
    }
}
