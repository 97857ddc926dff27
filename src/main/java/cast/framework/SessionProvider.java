/*
 * Abstract base for session providers. Subclasses implement isReady and createSession, and the
 * ProviderBinder built in the constructor exposes those methods plus getAppId through getBinder.
 */
package cast.framework;

import android.content.Context;
import android.os.IBinder;

import util.Checks;

public abstract class SessionProvider {
    private final ProviderBinder binder;
    private final Context appContext;
    private final String appId;

    public abstract boolean isReady();

    public abstract AppModule createSession(String providerInfo);

    public final String getAppId() {
        return this.appId;
    }

    public final Context getContext() {
        return this.appContext;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    protected SessionProvider(Context context, String appId) {
        super();
        // The binder receives this before any subclass constructor has run. A call through it that
        // arrives during construction would reach a partly built subclass.
        this.binder = new ProviderBinder(this, null);
        // A null context fails the check. The application context is stored, not the context that
        // was passed in.
        this.appContext = Checks.checkNotNull(context).getApplicationContext();
        // appId must be non-empty.
        this.appId = Checks.checkNotEmpty(appId);
    }
}
