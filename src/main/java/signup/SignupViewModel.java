/*
 * Data-bound signup form state: password and email start as empty strings, while the two message
 * fields start null until something sets them.
 */
package signup;

import androidx.databinding.ObservableField;

public class SignupViewModel extends androidx.databinding.BaseObservable {
  public final ObservableField<String> password = new ObservableField<>("");
  public final ObservableField<String> email = new ObservableField<>("");
  public final ObservableField<String> emailMessage = new ObservableField<>();
  public final ObservableField<String> passwordMessage = new ObservableField<>();
}
