package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;
import android.os.Parcel;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.layer.base.Layer;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.StateContext;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.utils.LayerBounds;

/**
 * Base Layer StateModel class to control and configure a layer state.
 */
public abstract class AbsLayerSettings extends ImglySettings {
    /**
     * Empty Layer that will be returned if the Layer can't be created.
     */
    protected static final Layer EMPTY_LAYER = new Layer() {
        // The shared placeholder has no content and takes no input, so callers can use it without
        // a null check.
        @Override
        public boolean isInteractive() {
            return false;
        }

        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public boolean isDraggable() {
            return false;
        }

        @Override
        public void setBounds(Rect imageRect) {
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }

        @Override
        public boolean hasChanges() {
            return false;
        }

        @Override
        public void onDraw(LayerBounds layerBounds) {
        }

        @Override
        public boolean onTouch(LayerBounds layerBounds) {
            return false;
        }

        @Override
        public void onSizeChanged(int w, int h) {
        }

    };

    /**
     * Looked up on first use by getLayerList and then kept.
     */
    private LayerListSettings layerList = null;
    protected Layer layer = null;
    /**
     * A fair lock, so threads asking for the layer at the same time get it in arrival order.
     */
    protected Lock layerLock = new ReentrantLock(true);


    /**
     * Flag if this layer is selected or not.
     */
    public boolean selected = false;

    /**
     * Instantiates a new AbsLayerSettings.
     */
    public AbsLayerSettings() {
    }

    /**
     * Instantiates a new AbsLayerSettings.
     *
     * @param ui unused
     */
    @Deprecated
    public AbsLayerSettings(Class<? extends Enum> ui) {
    }

    /**
     * Instantiates a new AbsLayerSettings.
     *
     * @param in the {@link Parcel}
     */
    protected AbsLayerSettings(Parcel in) {
        super(in);
    }

    /**
     * A full StateHandler is attached; any other non-null context is only bound. A null context is
     * ignored.
     */
    protected void attachTo(StateContext stateHandler) {
        if (stateHandler instanceof StateHandler) {
            super.attachToHandler((StateHandler) stateHandler);
        } else if (stateHandler != null) {
            super.bindToContext(stateHandler);
        }
    }

    /**
     * The Layer that this AbsLayerSettings controls
     */
    public Layer getLayer() {
        return layer;
    }

    /**
     * The Layer that this AbsLayerSettings controls, created on first access.
     */
    public final Layer getOrCreateLayer() {
        // Without a state handler no layer is created, and the cached layer or EMPTY_LAYER is
        // returned.
        if (layer == null && hasStateHandler()) {
            try {
                // The rects are read before taking the lock, so the lock is never held while
                // another state model is queried.
                EditorShowState editorShowState = getStateModel(EditorShowState.class);
                Rect imageRect = editorShowState.getImageRect();
                Rect canvasRect = editorShowState.getCanvasRect();
                layerLock.lock();
                // Check again under the lock, because another thread may have created the layer
                // after the unlocked null check.
                Layer tmpLayer = layer;
                if (tmpLayer != null) {
                    layerLock.unlock();
                    return layer;
                }

                try {
                    layer = createLayer();
                    tmpLayer = layer;
                } catch (StateObservable.StateUnboundedException e) {
                    return EMPTY_LAYER;
                } catch (Exception e) {
                    e.printStackTrace();
                    return EMPTY_LAYER;
                } finally {
                    layerLock.unlock();
                }
                // A width of one pixel or less means the image has not been laid out yet. The size
                // and bounds are then left for later updates. This runs outside the lock.
                if (imageRect.width() > 1) {
                    tmpLayer.onSizeChanged(canvasRect.width(), canvasRect.height());
                    tmpLayer.setBounds(imageRect);
                }
                return tmpLayer;
            } catch (StateObservable.StateUnboundedException e) {
                return EMPTY_LAYER;
            }

        }
        // The placeholder is never stored in layer, so getLayer() can still return null.
        return layer != null ? layer : EMPTY_LAYER;
    }

    /**
     * Create a {@link Layer} this AbsLayerSettings controls
     */
    protected abstract Layer createLayer();

    /**
     * Get the {@link LayerListSettings} of this instance.
     *
     * @return the {@link LayerListSettings}
     */
    public LayerListSettings getLayerList() {
        // The cache is only filled once the lookup returns non-null; a null result is looked up
        // again on the next call.
        if (layerList == null) {
            layerList = getSettingsModel(LayerListSettings.class);
        }
        return layerList;
    }

    /**
     * This method update if a layer selected or not
     */
    protected void updateSelection(boolean selected, boolean notifyLayerList) {
        // Only a real change acts, so calling this twice with the same value does not notify
        // twice.
        if (this.selected != selected) {
            this.selected = selected;
            if (selected) {
                Integer showState = getShowStateId();
                // The canvas mode is switched before the layer list is told, so the list sees the
                // new mode.
                if (showState != null) {
                    EditorShowState editorShowState = getStateModel(EditorShowState.class);
                    editorShowState.setCanvasMode(showState);
                }

                if (notifyLayerList) {
                    getLayerList().setSelectedLayer(this);
                }
                // The layer is hidden while selected and shown again when deselected.
                getOrCreateLayer().onHide();
            } else {
                if (notifyLayerList) {
                    // On deselect this removes the layer from the list, not just the selection.
                    getLayerList().removeLayer(this);
                }
                getOrCreateLayer().onShow();
            }
        }
    }

    /**
     * Change the select state of this instance and notify the layer list.
     */
    public void setSelected(boolean selected) {
        updateSelection(selected, true);
    }

    /**
     * get the name of this layer
     *
     * @return the name
     */
    public abstract String getLayerName();

    /**
     * get the Aspect ratio between layer width and height.
     *
     * @return a value with width / height
     */
    public float getAspectRatio() {
        return 1f;
    }

    /**
     * Declares whether this layer supplies colors; the pipette answers true.
     */
    public abstract boolean isColorSource();

    /**
     * Get the canvas mode id set on {@link EditorShowState} when this layer gets selected, or null.
     */
    public Integer getShowStateId() {
        return null;
    }

    /**
     * @return if the Layer is currently seen as edit layer.
     */
    public final boolean isCurrentLayer() {
        return getLayerList().getActiveOrSelectedLayer() == this;
    }

    /**
     * If any changes in the settings model this method is called to update the layer.
     */
    protected void updateLayer() {
        if (hasStateHandler()) {
            // Only the call is needed here; the return value of hasChanges() is ignored.
            getOrCreateLayer().hasChanges();
        }
    }

    /**
     * Returns true if the layer represent a Ui element.
     *
     * @return true if this layer is a Ui Layer
     */
    public boolean isUiLayer() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
