/*
 * Declares the view references and bound variables for a sign-up form layout with email and
 * password fields, an error text, a divider and a root. Subclasses supply the three abstract
 * setters, which store a SignupPresenter, an ActivityView and a SignupViewModel in the protected
 * fields. The constructor only passes through to ViewDataBinding and keeps the given views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.base.view.ActivityView;
import signup.SignupPresenter;
import signup.SignupViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
  public final TextInputEditText emailField;

  public final TextInputEditText passwordField;

  public final TextView errorView;

  public final LinearLayout rootLayout;

  public final View divider;

  protected SignupPresenter fieldLabel;

  protected ActivityView form;

  protected SignupViewModel fieldValue;

  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView errorView, TextInputEditText emailField,
      TextInputEditText passwordField, View divider) {
    // _localFieldCount tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.errorView = errorView;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.divider = divider;
  }

  public abstract void setFieldLabel(SignupPresenter fieldLabel);

  public abstract void setForm(ActivityView form);

  public abstract void setFieldValue(SignupViewModel fieldValue);
}
