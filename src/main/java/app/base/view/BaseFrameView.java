/*
 * Base for custom views backed by a data-bound layout: each constructor inflates the subclass's
 * layout into this FrameLayout and calls initViews at once. The base-view calls for errors, no
 * connection and launching screens are passed on to the hosting activity.
 */
package app.base.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.network.error.ApiError;

/**
 * A view made of one data-bound layout, getLayout, inflated into itself on construction; initViews
 * then wires it. Errors and navigation go to the BaseActivity that hosts it.
 */
public abstract class BaseFrameView<T extends ViewDataBinding> extends FrameLayout implements BaseView {

    protected T binding;

    /**
     * Inflation runs inside the superclass constructor, so getLayout and initViews still see the
     * subclass's own fields uninitialized.
     */
    public BaseFrameView(Context context) {
        super(context);
        inflateLayout();
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public abstract int getLayout();

    public abstract void initViews();

    private void inflateLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, true);
        initViews();
    }

    /**
     * The BaseActivity whose context this view was inflated with.
     */
    @Override
    public BaseActivity<?> getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as themed wrappers, until it reaches a BaseActivity;
        // the view must be hosted in one for the cast to succeed.
        while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (BaseActivity<?>) context;
    }

    @Override
    public void showResult(ApiError error) {
        getActivity().showResult(error);
    }

    @Override
    public void showNoConnection() {
        getActivity().showNoConnection();
    }

    @Override
    public void launchActivity(Class<? extends AppCompatActivity> activityClass) {
        getActivity().launchActivity(activityClass);
    }
}
