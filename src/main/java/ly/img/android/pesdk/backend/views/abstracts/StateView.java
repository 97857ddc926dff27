/*
 * View base that resolves the StateHandler of its context in the constructor and registers with it
 * while attached to a window. It also records attachment in the protected attached flag for
 * subclasses. getStateHandler is final, so the lookup cannot be overridden. A failed lookup is
 * only logged, leaving the handler null.
 */
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.ViewStateHandlerOwner;

/**
 * A View with easy access to the StateHandler of its context.
 * It registers itself at the StateHandler while attached to a window.
 */
public abstract class StateView extends View implements ViewStateHandlerOwner {

    protected float density;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow.
     */
    protected boolean attached = false;

    private StateHandler stateHandler = null;

    public StateView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, 0, 0);
    }

    public StateView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        // Uses the four-argument View constructor, which Android offers from API level 21.
        super(context, attrs, defStyleAttr, defStyleRes);

        stateHandler = getStateHandler();
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * Being final, this method always performs this lookup, including the call made from the
     * constructor.
     */
    @Override
    public final StateHandler getStateHandler() {
        if (stateHandler == null) {
            try {
                if (isInEditMode()) {
                    stateHandler = new StateHandler(getContext());
                } else {
                    stateHandler = StateHandler.findInViewContext(getContext());
                }
            } catch (StateHandler.StateHandlerNotFoundException e) {
                // After a logged failure the field stays null, so register in onAttachedToWindow
                // would throw NullPointerException.
                e.printStackTrace();
            }
        }
        return stateHandler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before the hook runs, so onStateHandlerAttached already sees attached as true.
        attached = true;
        onStateHandlerAttached(stateHandler);
        stateHandler.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared before unregistering, so onStateHandlerDetached sees attached as false.
        attached = false;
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
