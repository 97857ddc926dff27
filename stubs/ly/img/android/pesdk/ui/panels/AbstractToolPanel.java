// Stand-in for the photo editor SDK's tool panel base: a panel inflates its layout into the tool container when it
// is opened, reacts to editor events while attached, and on leaving either keeps its changes (a history step) or
// reverts the settings it edits to their state when it was opened.
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class AbstractToolPanel {
    private final StateHandler stateHandler;
    protected final Class<? extends Settings>[] historySettings;
    private final Map<Class<? extends Settings>, Settings.SaveState> openedStates = new HashMap<>();
    private View view;
    private ViewGroup container;

    public AbstractToolPanel(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        this.historySettings = getHistorySettings();
    }

    public StateHandler getStateHandler() {
        return stateHandler;
    }

    protected HistoryState getHistoryState() {
        return stateHandler.getStateModel(HistoryState.class);
    }

    @SuppressWarnings("unchecked")
    protected Class<? extends Settings>[] getHistorySettings() {
        return new Class[0];
    }

    protected int getHistoryLevel() {
        return 1;
    }

    protected abstract int getLayoutResource();

    protected abstract Animator createShowAnimator(View view);

    protected abstract Animator createExitAnimator(View view);

    protected void onAttached(Context context, View view) {
    }

    protected abstract void onDetached();

    /** Called before the panel leaves; the result is a delay in ms before its view goes. */
    protected int onBeforeDetach(View view, boolean apply) {
        return 0;
    }

    public boolean isAttached() {
        return view != null;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean canDetach() {
        return true;
    }

    /** Inflates the panel into the container and starts listening to the editor's events. */
    public void attach(ViewGroup container) {
        this.container = container;
        openedStates.clear();
        for (Class<? extends Settings> settingsClass : historySettings) {
            openedStates.put(settingsClass, stateHandler.getStateModel(settingsClass).createSaveState());
        }
        view = LayoutInflater.from(container.getContext()).inflate(getLayoutResource(), container, false);
        container.addView(view);
        onAttached(container.getContext(), view);
        stateHandler.registerListener(this);
        createShowAnimator(view).start();
    }

    /** Leaves the panel: its view goes after the exit animation; kept changes become a history step. */
    public void detach(boolean cancel) {
        final View panelView = view;
        if (panelView == null) {
            return;
        }
        onBeforeDetach(panelView, !cancel);
        stateHandler.unregisterListener(this);
        if (!cancel && historySettings.length > 0) {
            getHistoryState().addSnapshot(getHistoryLevel(), historySettings);
        }
        view = null;
        final ViewGroup parent = container;
        Animator exit = createExitAnimator(panelView);
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(panelView);
            }
        });
        exit.start();
        onDetached();
    }

    /** Reverts the settings this panel edits to their state when it was opened. */
    public void revertChanges() {
        for (Map.Entry<Class<? extends Settings>, Settings.SaveState> entry : openedStates.entrySet()) {
            Settings settings = stateHandler.getStateModel(entry.getKey());
            if (entry.getValue() != null && settings.hasRevertibleState()) {
                settings.revertTo(entry.getValue());
            }
        }
    }

    public void onDetach() {
    }

    public void onDetachPrevented(boolean cancel) {
    }

    public void refresh() {
    }

    protected void redoLocalState() {
        getHistoryState().stepForward(getHistoryLevel());
    }

    protected void undoLocalState() {
        getHistoryState().stepBackward(getHistoryLevel());
    }

    /** Tells the stage how far down (in screen pixels) the panel leaves the image visible; -1 for all of it. */
    protected void updateStageOverlapping(int y) {
        stateHandler.getStateModel(EditorShowState.class).setStageOverlap(y);
    }
}
