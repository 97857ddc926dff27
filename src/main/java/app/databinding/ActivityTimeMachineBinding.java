/*
 * Declares the views and the two bound variables of a time-machine screen, so callers can hold a
 * binding without knowing its generated subclass. A subclass maps the twelve views and passes them
 * to the constructor, which stores them as final fields. The abstract setters for loading and item
 * are where a subclass records a value, marks itself dirty and asks for a rebind. The protected
 * item and loading fields are then read by the subclass during its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elmera.commons.database.model.TimeMachineItem;

import me.relex.circleindicator.CircleIndicator;

/**
 * Base for a paged time-machine screen with arrows, a page indicator, a list, and date texts.
 */
public abstract class ActivityTimeMachineBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final RecyclerView peopleList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final ViewPager pager;

    /**
     * A boxed Boolean, so null means loading is unset, as distinct from false.
     */
    protected Boolean loading;
    /**
     * Null is a valid value here; the subclass treats a null item as the empty state.
     */
    protected TimeMachineItem item;

    /**
     * The twelve views are assigned in argument order. Swapping same-typed TextViews or ImageViews
     * would compile and show data in the wrong place.
     */
    protected ActivityTimeMachineBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, LinearLayout headerLayout, ImageView leftArrow, ImageView rightArrow, CircleIndicator pageIndicator, RecyclerView peopleList, TextView titleText, ProgressBar loadingView, TextView dateText, TextView dayText, TextView yearText, ViewPager pager) {
        // localFieldCount sizes the base class's table of observed fields; the shown subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.pageIndicator = pageIndicator;
        this.peopleList = peopleList;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.dateText = dateText;
        this.dayText = dayText;
        this.yearText = yearText;
        this.pager = pager;
    }

    /**
     * Null is accepted, and the subclass unboxes null as false, so it is treated like not loading.
     */
    public abstract void setLoading(@Nullable Boolean Boolean);

    /**
     * Null is accepted and switches the subclass to its no-item branch.
     */
    public abstract void setItem(@Nullable TimeMachineItem TimeMachineItem);
}
