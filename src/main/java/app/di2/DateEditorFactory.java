package app.di2;

import app.strings.ResourceStrings;
import com.elmera.app.ui.contents.edit.date.DateEditor;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * Builds the DateEditor only through proxyProvide, using the registry and resource strings.
 */
public final class DateEditorFactory implements Factory<DateEditor> {
    public static DateEditor proxyProvide(DateEditModule dateEditModule, ViewModelRegistry viewModelRegistry, ResourceStrings resourceStrings) {
        return Preconditions.e(dateEditModule.createDateEditor(viewModelRegistry, resourceStrings));
    }

    @Override // lk.Provider
    public DateEditor get() {
        // Always throws; this factory holds no providers.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
