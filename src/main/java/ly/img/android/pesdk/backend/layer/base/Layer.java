package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import ly.img.android.pesdk.utils.LayerBounds;

/**
 * A layer that can be shown, drawn and touched.
 */
public interface Layer {
    /**
     * Request whether or not the layer is interactive
     *
     * @return true if this layer is interactive
     */
    public boolean isInteractive();

    /**
     * Request whether or not this layer is currently selected
     *
     * @return true if the layer is selected
     */
    public boolean isSelected();

    /**
     * Request whether or not the layer is draggable
     *
     * @return true if the this layer is draggable
     */
    public boolean isDraggable();

    /**
     * Called when the layer is shown.
     */
    public void onShow();

    /**
     * Called when the layer is hidden.
     */
    public void onHide();

    /**
     * Request whether or not this layer has changes.
     *
     * @return true if there are changes.
     */
    public boolean hasChanges();

    /**
     * Sets the bounds of this layer.
     *
     * @param bounds the bounds that are used to display the layer on the screen.
     */
    void setBounds(Rect bounds);

    /**
     * The size of the destination canvas has changed.
     *
     * @param width  the pixel width of the the canvas
     * @param height the pixel height of the the canvas
     */
    public void onSizeChanged(int width, int height);

    /**
     * Draws the layer.
     *
     * @param scaledBounds the bounds to draw in
     */
    public void onDraw(LayerBounds scaledBounds);


    /**
     * Handles a touch event.
     *
     * @param scaledBounds the bounds of the touch
     * @return true if the touch was handled
     */
    public boolean onTouch(LayerBounds scaledBounds);
}
