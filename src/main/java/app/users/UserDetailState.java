/*
 * Screen state for the user detail presenter: a name, the shareEnabled flag starting false, and a
 * map from user id to a Pair of remembered share state and flag.
 */
package app.users;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.HashMap;

import kotlin.Pair;

public class UserDetailState extends androidx.databinding.BaseObservable {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableBoolean shareEnabled = new ObservableBoolean(false);
    public final HashMap<Integer, Pair<Boolean, Boolean>> shareStates = new HashMap<>();
}
