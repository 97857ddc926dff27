/*
 * A base binding that stores a search bar's app bar, root layout, title, subtitle, toolbar and
 * search input as public final fields, for a subclass to fill through its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding for a search bar; searchInput takes the first view parameter, even though the field
 * is declared last.
 */
public abstract class ActivityEditTitleBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ConstraintLayout rootConstraint;
    public final TextView subtitleView;
    public final TextView titleView;
    public final MaterialToolbar toolbar;
    public final EditText searchInput;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in parameter
     * order.
     */
    protected ActivityEditTitleBinding(Object bindingComponent, View root, int localFieldCount, EditText searchView, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, TextView titleView, TextView subtitleView, MaterialToolbar toolbar) {
        // localFieldCount is passed through unchanged; this class declares no bindable variables
        // or setters, so any observed fields belong to a subclass.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBarLayout;
        this.rootConstraint = constraintLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.searchInput = searchView;
    }
}
