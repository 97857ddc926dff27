/*
 * Bindable holder for the email text field.
 */
package app.setup3;

import androidx.databinding.ObservableField;

public class EmailSetupViewModel extends androidx.databinding.BaseObservable {
    public final ObservableField<String> email = new ObservableField<>();
}
