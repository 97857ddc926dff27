/*
 * Holds a DateEditModule and a registry provider. Each get() pulls the current registry and asks
 * the module's resolveDatePicker for the date edit view model. Since the factory keeps no
 * instance, any sharing comes from the registry or the module.
 */
package app.di2;

import com.elmera.app.ui.contents.edit.date.DateEditViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DateEditViewModel resolved by DateEditModule from the ViewModelRegistry.
 */
public final class DateEditViewModelFactory implements Factory<DateEditViewModel> {
    private final DateEditModule module;

    /**
     * Not read in the constructor; it is first dereferenced inside get(), so a null provider fails
     * only then.
     */
    private final Provider<ViewModelRegistry> registryProvider;

    public DateEditViewModelFactory(DateEditModule dateEditModule, Provider<ViewModelRegistry> provider) {
        module = dateEditModule;
        registryProvider = provider;
    }

    public static DateEditViewModelFactory create(DateEditModule dateEditModule, Provider<ViewModelRegistry> provider) {
        return new DateEditViewModelFactory(dateEditModule, provider);
    }

    /**
     * Static path shared by get(); the module's result is passed through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static DateEditViewModel proxyProvide(DateEditModule dateEditModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(dateEditModule.resolveDatePicker(viewModelRegistry));
    }

    /**
     * Resolves the registry before the module call, once per call.
     */
    @Override // javax.inject.Provider
    public DateEditViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
