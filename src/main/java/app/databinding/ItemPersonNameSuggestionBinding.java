/*
 * Abstract data-binding base for a person suggestion row, holding a SquareImageView avatar, a name
 * text view and a protected Person that a subclass sets through setPerson. The four-argument
 * inflate calls inflateInternal for item_person_name_suggestion, and the three-argument form
 * passes the default component to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;
import com.elmera.commons.database.model.Person;

/**
 * Binding base for one person suggestion row, showing an avatar and a name.
 */
public abstract class ItemPersonNameSuggestionBinding extends ViewDataBinding {
  public final SquareImageView avatarView;

  public final TextView nameView;

  /**
   * Stays null until setPerson is called.
   */
  protected Person person;

  protected ItemPersonNameSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareImageView avatarView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  /**
   * The generated subclass decides how a null person is shown.
   */
  public abstract void setPerson(Person person);

  /**
   * Uses the default binding component, so custom binding adapters from a component are not
   * applied.
   */
  @NonNull
  public static ItemPersonNameSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonNameSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the item_person_name_suggestion layout.
    return inflateInternal(inflater, R.layout.item_person_name_suggestion, root, attachToRoot,
        component);
  }
}
