package app.di2;

import com.elmera.app.ui.contents.edit.date.DateEditViewModel;
import lk.Provider;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * Supplies the DateEditViewModel resolved by DateEditModule from the ViewModelRegistry.
 */
public final class DatePickerFactory implements Factory<DateEditViewModel> {
    private final DateEditModule module;

    private final Provider<ViewModelRegistry> registryProvider;

    public DatePickerFactory(DateEditModule dateEditModule, Provider<ViewModelRegistry> provider) {
        module = dateEditModule;
        registryProvider = provider;
    }

    public static DatePickerFactory create(DateEditModule dateEditModule, Provider<ViewModelRegistry> provider) {
        return new DatePickerFactory(dateEditModule, provider);
    }

    /**
     * Static path shared by get(); the module's result is passed through Preconditions.e before it
     * is returned.
     */
    public static DateEditViewModel proxyProvide(DateEditModule dateEditModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.e(dateEditModule.resolveDatePicker(viewModelRegistry));
    }

    @Override // lk.Provider
    public DateEditViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
