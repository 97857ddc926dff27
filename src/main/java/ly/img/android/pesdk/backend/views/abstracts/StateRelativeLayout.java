/*
 * RelativeLayout base that resolves the StateHandler of its context in the constructor and
 * registers with it while attached to a window. Unlike StateFrameLayout, a failed lookup is
 * wrapped in a RuntimeException, so construction fails instead of leaving the handler null. It
 * also reads no state model during construction.
 */
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.ViewStateHandlerOwner;

/**
 * A RelativeLayout with easy access to the StateHandler of its context.
 * It registers itself at the StateHandler while attached to a window.
 */
public abstract class StateRelativeLayout extends RelativeLayout implements ViewStateHandlerOwner {

    /**
     * Zero until the constructor reads the display metrics.
     */
    protected float density;
    private StateHandler stateHandler = null;

    public StateRelativeLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateRelativeLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getStateHandler is not final, so an override in a subclass runs here before that
        // subclass's own fields are initialized.
        stateHandler = getStateHandler();
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    public StateHandler getStateHandler() {
        if (stateHandler == null) {
            try {
                // Edit mode is checked inside the try, but only findInViewContext can throw the
                // caught exception.
                if (isInEditMode()) {
                    stateHandler = new StateHandler(getContext());
                } else {
                    stateHandler = StateHandler.findInViewContext(getContext());
                }
            } catch (StateHandler.StateHandlerNotFoundException e) {
                // Thrown out of the constructor, so inflating or creating the view fails.
                throw new RuntimeException(e);
            }
        }
        return stateHandler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Same order as the other bases: hook before register on attach, unregister before hook on
        // detach.
        onStateHandlerAttached(stateHandler);
        stateHandler.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stateHandler.unregister(this);
        onStateHandlerDetached(stateHandler);
    }

    @SuppressWarnings("UnusedParameters")
    protected void onStateHandlerAttached(final StateHandler stateHandler) {
    }

    @SuppressWarnings("UnusedParameters")
    protected void onStateHandlerDetached(final StateHandler stateHandler) {
    }
}
