/*
 * Binder interface that ListenerStub dispatches to: state requests and a binder getter.
 */
package cast.framework;

import android.os.IInterface;

import wrapper.ObjectWrapper;

public interface StateListener extends IInterface {

    void onStateRequested(int state);
    ObjectWrapper getBinder();

}
