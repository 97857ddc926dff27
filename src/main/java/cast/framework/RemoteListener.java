/*
 * Binder-facing callbacks for session results, events, status updates, start and stop codes, and
 * application launches. Every method declares RemoteException, so callers must handle a failed
 * cross-process call.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import cast.AppMetadata;
import common.SessionResult;

public interface RemoteListener extends IInterface {

    void onSessionResult(SessionResult result) throws RemoteException;
    void onEvent(Bundle extras) throws RemoteException;
    void onStatusUpdate(boolean flag, int code) throws RemoteException;
    void onStopped(int code) throws RemoteException;
    void onStarted(int code) throws RemoteException;

    void onApplicationLaunched(AppMetadata metadata, String first, String second, boolean flag) throws RemoteException;
}
