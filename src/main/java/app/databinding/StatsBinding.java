/*
 * Abstract binding holder for a layout with four text views, labelOne to labelFour, each assigned
 * once by the constructor in argument order, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {

    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

}
