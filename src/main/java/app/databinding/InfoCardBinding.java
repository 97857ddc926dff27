/*
 * Exposes the views of an info card as final fields: three header texts, two dividers, five icons
 * and three labels. An ActivityView is its one bound variable, set through the abstract
 * setPresenter. The constructor only copies the mapped views into fields and binds no values
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.view.ActivityView;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View dividerOne;

    public final View dividerTwo;

    public final ImageView iconOne;

    /**
     * Fields are declared out of numeric order, with iconFour and iconFive before iconThree. The
     * constructor takes and assigns them as one to five, so match views by name, not by position.
     */
    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    protected ActivityView mPresenter;

    /**
     * Parameters run title, subtitle, value, the two dividers, icons one to five, then labels one
     * to three.
     */
    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, TextView valueText, View dividerOne,
        View dividerTwo, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
        ImageView iconFour, ImageView iconFive, TextView labelOne, TextView labelTwo,
        TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    public abstract void setPresenter(ActivityView presenter);

}
