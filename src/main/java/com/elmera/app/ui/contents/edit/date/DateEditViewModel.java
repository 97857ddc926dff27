package com.elmera.app.ui.contents.edit.date;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the date editor shows: the full date being edited and whether its time is after noon.
 */
public class DateEditViewModel extends BaseObservable {
    public final ObservableField<String> dateText = new ObservableField<>();
    public final ObservableBoolean pmChecked = new ObservableBoolean();
}
