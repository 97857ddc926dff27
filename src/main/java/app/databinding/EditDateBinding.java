/*
 * Declares the view references and model variables for a date and time editing form. Its views are
 * day, month, year, hour and minute fields, title, date, hint, error and footer labels, confirm
 * and cancel buttons, four separators and an included toolbar. The constructor only records the
 * views it is given. The two abstract setters leave storing a DateEditViewModel and a
 * ContentsEditDateActivity to concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity;
import com.elmera.app.ui.contents.edit.date.DateEditViewModel;

public abstract class EditDateBinding extends ViewDataBinding {

    public final Button confirmButton;

    /**
     * A sub-binding for the included toolbar layout rather than a plain view, so the toolbar's own
     * views are reached through it.
     */
    public final ToolbarBinding includedToolbar;

    public final TextView dateLabel;

    public final TextView titleLabel;

    public final EditText dayField;

    public final EditText monthField;

    public final EditText yearField;

    public final EditText hourField;

    public final EditText minuteField;

    public final TextView errorLabel;

    public final Button cancelButton;

    public final TextView hintLabel;

    public final View separatorTop;

    public final View separatorStart;

    public final View separatorBottom;

    public final View separatorEnd;

    public final TextView footerLabel;

    /**
     * Protected so subclasses can assign it in setDateViewModel and read it while binding.
     */
    protected DateEditViewModel dateViewModel;

    /**
     * Assigned by subclasses through setActivity, like dateViewModel.
     */
    protected ContentsEditDateActivity activity;

    protected EditDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, ToolbarBinding includedToolbar, TextView dateLabel, TextView titleLabel,
        EditText dayField, EditText monthField, EditText yearField, EditText hourField,
        EditText minuteField, TextView errorLabel, Button cancelButton, TextView hintLabel,
        View separatorTop, View separatorStart, View separatorBottom, View separatorEnd,
        TextView footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.includedToolbar = includedToolbar;
        this.dateLabel = dateLabel;
        this.titleLabel = titleLabel;
        this.dayField = dayField;
        this.monthField = monthField;
        this.yearField = yearField;
        this.hourField = hourField;
        this.minuteField = minuteField;
        this.errorLabel = errorLabel;
        this.cancelButton = cancelButton;
        this.hintLabel = hintLabel;
        this.separatorTop = separatorTop;
        this.separatorStart = separatorStart;
        this.separatorBottom = separatorBottom;
        this.separatorEnd = separatorEnd;
        this.footerLabel = footerLabel;
    }

    public abstract void setActivity(ContentsEditDateActivity activity);

    public abstract void setDateViewModel(DateEditViewModel dateViewModel);
}
