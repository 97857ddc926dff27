/*
 * Abstract binding for a month row that only holds references to two labels, a container and a
 * custom MonthlyItemView. It declares no variables or setters, so nothing in this class fills
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.MonthlyItemView;

abstract public class MonthlyItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView monthLabel;
    @NonNull
    public final MonthlyItemView monthlyItemView;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final TextView countLabel;
    protected MonthlyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView monthLabel, MonthlyItemView monthlyItemView, ConstraintLayout itemContainer
        , TextView countLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthLabel = monthLabel;
        this.monthlyItemView = monthlyItemView;
        this.itemContainer = itemContainer;
        this.countLabel = countLabel;
    }
}
