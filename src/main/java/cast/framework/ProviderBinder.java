/*
 * Adapter that exposes a SessionProvider through SessionProviderStub. Every call is delegated to
 * the owner.
 */
package cast.framework;

import wrapper.ObjectWrapper;

final class ProviderBinder extends SessionProviderStub {
    final SessionProvider owner;

    @Override
    public final String getAppId() {
        return owner.getAppId();
    }

    @Override
    public final boolean isReady() {
        return owner.isReady();
    }

    @Override
    public final ObjectWrapper createSessionBinder(String providerInfo) {
        // A null session from the provider becomes a null binder rather than an exception.
        AppModule module = owner.createSession(providerInfo);
        return module == null ? null : module.getWrapper();
    }

    ProviderBinder(SessionProvider owner, EmptyMarker marker) {
        super();
        this.owner = owner;
    }
}
