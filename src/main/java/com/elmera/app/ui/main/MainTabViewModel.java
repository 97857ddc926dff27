/*
 * Holds the selected bottom-navigation tab as an observable field, starting on photos.
 */
package com.elmera.app.ui.main;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class MainTabViewModel extends BaseObservable {
    public final ObservableField<Tab> selectedTab = new ObservableField<>(Tab.TAB_PHOTOS);
}
