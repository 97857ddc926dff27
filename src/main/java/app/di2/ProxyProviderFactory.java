package app.di2;

import app.factoryreset.DeviceInfoSetup;
import app.setup2.SetupPresenterImpl;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * This factory has no providers of its own, so only the static proxyProvide can produce a value.
 */
public final class ProxyProviderFactory implements Factory<SetupPresenterImpl> {
    public static SetupPresenterImpl proxyProvide(PlaybackModule2 playbackModule2, ViewModelRegistry viewModelRegistry, DeviceInfoSetup deviceInfoSetup) {
        return Preconditions.e(playbackModule2.createPlayback(viewModelRegistry, deviceInfoSetup));
    }

    @Override // lk.Provider
    public SetupPresenterImpl get() {
        // Always throws; callers must use proxyProvide with explicit arguments instead.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
