/*
 * Supplies DateEditor instances by delegating to DateEditModule. Only the static proxyProvide path
 * produces an editor, because get() always throws.
 */
package app.di2;

import app.strings.ResourceStrings;
import com.elmera.app.ui.contents.edit.date.DateEditor;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateEditorFactory implements Factory<DateEditor> {
    /**
     * Builds the editor through the module and turns a null result into a NullPointerException.
     */
    public static DateEditor proxyProvide(DateEditModule dateEditModule, ViewModelRegistry viewModelRegistry, ResourceStrings resourceStrings) {
        return Preconditions.checkNotNullFromProvides(dateEditModule.createDateEditor(viewModelRegistry, resourceStrings));
    }

    @Override // javax.inject.Provider
    public DateEditor get() {
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
