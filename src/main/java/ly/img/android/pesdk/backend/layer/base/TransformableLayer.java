/*
 * Keeps its own canvas transformation, taken from the editor show state, and a bounds rectangle
 * covering the whole canvas for subclasses to draw with. syncFromState loads the transformation
 * and notifies a change. Showing and hiding refresh the layer, and size changes reset the bounds.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import app.geometry.CanvasTransformation;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.LayerBounds;

/**
 * A layer that follows the canvas transformation of the editor show state.
 */
public abstract class TransformableLayer extends LayerBase {
    protected CanvasTransformation transformation = CanvasTransformation.obtain();
    protected Rect bounds = new Rect();

    public TransformableLayer(StateHandler stateModel) {
        super(stateModel);
        setEnabled(true);
    }

    /**
     * The matrix from getCanvasMatrix is recycled right after its values are set into the field,
     * so nothing may use canvasMatrix after this point.
     */
    protected void syncFromState(EditorShowState stateModel) {
        CanvasTransformation canvasMatrix = stateModel.getCanvasMatrix();
        transformation.set(canvasMatrix);
        canvasMatrix.recycle();

        notifyChanged();
    }

    @Override
    public void onShow() {
        super.onShow();
        refresh();
    }

    @Override
    public void onHide() {
        super.onHide();
        refresh();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        // Bounds start at the origin, so a 1080 by 1920 canvas gives a rectangle from 0,0 to
        // 1080,1920.
        bounds.set(0, 0, width, height);
    }

    @Override
    public void onDraw(LayerBounds scaledBounds) {

    }

    public void refresh() {
        notifyChanged();
    }

    @Override
    public boolean isInteractive() {
        return true;
    }
}
