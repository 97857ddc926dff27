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

/**
 * Base binding for the form dialog layout. View fields are filled once by the constructor and
 * never change; the three bindable variables are set only through the abstract setters, which the
 * concrete subclass implements.
 */
public abstract class DialogFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected UserDetailPresenter formHandler;

  @Bindable
  protected UserDetailState formState;

  @Bindable
  protected FormModel formModel;

  /**
   * Argument order differs from field order, so subclasses must pass views in exactly this
   * parameter order; swapping two views of the same type would compile but bind the wrong widget.
   */
  protected DialogFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintView, LinearLayout actionsLayout, LinearLayout contentLayout,
      Button saveButton, TextInputLayout inputLayout, TextInputEditText inputField,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintView = hintView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.actionsLayout = actionsLayout;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  /**
   * A null handler is accepted, so expressions using it in the layout must tolerate a missing
   * presenter.
   */
  public abstract void setFormHandler(@Nullable UserDetailPresenter formHandler);

  public abstract void setFormState(@Nullable UserDetailState formState);

  public abstract void setFormModel(@Nullable FormModel formModel);
}
