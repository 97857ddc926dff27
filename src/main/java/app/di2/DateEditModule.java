/*
 * Builds a DateEditor from the DateEditViewModel that resolveDatePicker looks up by class in the
 * given ViewModelRegistry, together with the resource strings.
 */
package app.di2;

import app.strings.ResourceStrings;
import viewmodel.ViewModelRegistry;
import com.elmera.app.ui.contents.edit.date.DateEditViewModel;
import com.elmera.app.ui.contents.edit.date.DateEditor;

public class DateEditModule {

    /**
     * The view model is fetched through resolveDatePicker, so any change to how it is looked up
     * also changes what the editor receives.
     */
    DateEditor createDateEditor(ViewModelRegistry viewModelRegistry, ResourceStrings resourceStrings) {
        return new DateEditor(resolveDatePicker(viewModelRegistry), resourceStrings);
    }

    DateEditViewModel resolveDatePicker(ViewModelRegistry viewModelRegistry) {
        return viewModelRegistry.get(DateEditViewModel.class);
    }
}
