package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;

/**
 * Abstract Settings class for to controll and configure a layer.
 */
public abstract class AbsUILayerState extends AbsLayerSettings {

    /**
     * Empty constructor.
     */
    public AbsUILayerState() {
        // Uses the deprecated constructor; its argument is ignored.
        super(Enum.class);
    }

    protected AbsUILayerState(Parcel in) {
        super(in);
    }

    /**
     * Same as the base version, except that notify makes this the active layer instead of the
     * selected layer.
     */
    @Override
    protected void updateSelection(boolean selected, boolean notify) {
        if (this.selected != selected) {
            this.selected = selected;
            if (selected) {
                Integer showState = getShowStateId();
                if (showState != null) {
                    EditorShowState editorShowState = getStateModel(EditorShowState.class);
                    editorShowState.setCanvasMode(showState);
                }

                if (notify) {
                    // Setting the active layer is what isCurrentLayer checks through
                    // getActiveOrSelectedLayer.
                    getLayerList().setActiveLayer(this);
                }
                getOrCreateLayer().onHide();
            } else {
                if (notify) {
                    getLayerList().removeLayer(this);
                }
                getOrCreateLayer().onShow();
            }
        }
    }

    @Override
    public boolean isUiLayer() {
        return true;
    }

    /**
     * Change the select state of this instance and update the active layer of the layer list.
     */
    @Override
    public void setSelected(boolean selected) {
        updateSelection(selected, true);
    }
}
