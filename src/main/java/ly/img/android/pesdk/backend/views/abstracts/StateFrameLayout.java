/*
 * FrameLayout base that resolves the StateHandler of its context while being built and reads
 * EditorShowState from it in the constructor. It registers itself with that handler in
 * onAttachedToWindow and unregisters in onDetachedFromWindow. The empty hooks
 * onStateHandlerAttached and onStateHandlerDetached let subclasses act around registration. The
 * attach hook runs before register, and the detach hook runs after unregister.
 */
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.ViewStateHandlerOwner;

/**
 * A FrameLayout with easy access to the StateHandler of its context.
 * It registers itself at the StateHandler while attached to a window.
 */
public abstract class StateFrameLayout extends FrameLayout implements ViewStateHandlerOwner {

    /**
     * Pixels per density-independent pixel; stays 1 until the constructor reads the display
     * metrics.
     */
    protected float density = 1f;

    protected EditorShowState showState;
    /**
     * The field initializer runs after the FrameLayout constructor returns and before the rest of
     * this constructor body, so the handler is already looked up when showState is read.
     */
    private StateHandler stateHandler = getStateHandler();

    public StateFrameLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        density = getResources().getDisplayMetrics().density;
        // If the lookup failed, stateHandler is null here and this line throws
        // NullPointerException.
        showState = stateHandler.getStateModel(EditorShowState.class);
    }

    @Override
    public StateHandler getStateHandler() {
        if (stateHandler == null) {
            // In the layout editor preview a fresh handler is built instead of searching the
            // context.
            if (isInEditMode()) {
                stateHandler = new StateHandler(getContext());
            } else {
                try {
                    stateHandler = StateHandler.findInViewContext(getContext());
                } catch (StateHandler.StateHandlerNotFoundException e) {
                    // A failed lookup is only logged; the field stays null and the next call tries
                    // again.
                    e.printStackTrace();
                }
            }
        }
        return stateHandler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subclass hook runs before registration, so it can prepare before this view is
        // registered.
        onStateHandlerAttached(stateHandler);
        stateHandler.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view is unregistered first and the detach hook runs afterwards.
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
