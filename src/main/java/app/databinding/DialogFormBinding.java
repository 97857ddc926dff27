/*
 * Abstract base of a form binding. It holds seven view references and three bindable variables (a
 * presenter, a state and a form model) that subclasses must set through the three abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import users.FormModel;
import app.users.UserDetailPresenter;
import app.users.UserDetailState;

public abstract class DialogFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayout nameEditLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout editSection;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected UserDetailPresenter formHandler;

  @Bindable
  protected UserDetailState formState;

  @Bindable
  protected FormModel formModel;

  /**
   * Parameters come in a different order from the fields, so a subclass must pass the views in
   * parameter order. Each view is assigned by name, and _localFieldCount goes to ViewDataBinding
   * as the number of observed slots.
   */
  protected DialogFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintView, LinearLayout nameLayout, LinearLayout editSection,
      Button saveButton, TextInputLayout nameEditLayout, TextInputEditText nameEdit,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintView = hintView;
    this.nameEdit = nameEdit;
    this.nameEditLayout = nameEditLayout;
    this.nameLayout = nameLayout;
    this.saveButton = saveButton;
    this.editSection = editSection;
    this.nameText = nameText;
  }

  /**
   * The setter names differ from the fields: setViewModel takes formHandler, setNameValidator
   * takes formState, and setUser takes formModel.
   */
  public abstract void setViewModel(@Nullable UserDetailPresenter formHandler);

  public abstract void setNameValidator(@Nullable UserDetailState formState);

  public abstract void setUser(@Nullable FormModel formModel);
}
