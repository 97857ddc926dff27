/*
 * Two flags for data binding that carry no logic: setting either one updates every layout bound to
 * it.
 */
package personedit;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

/**
 * The state of the person-on-photo editor: whether the name field is being edited, and whether
 * the account may change people at all.
 */
public class PersonEditViewModel extends BaseObservable {
    public final ObservableBoolean configEnabled = new ObservableBoolean();
    public final ObservableBoolean editing = new ObservableBoolean();
}
