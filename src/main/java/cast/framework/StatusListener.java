/*
 * Callback base with empty defaults, so subclasses override only the events they use.
 */
package cast.framework;

import cast.ResultInfo;

public abstract class StatusListener {
    public void onDeviceStatus(int status, int extra) { }

    public void onError(int errorCode) { }

    public void onResult(int code, ResultInfo result) { }

}
