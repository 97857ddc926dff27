/*
 * Shows and edits a crop rectangle over the image, but only while the inherited paused flag is
 * set. onDraw(LayerBounds) reads touch events: a start picks the nearest box edge or a move of the
 * whole rect and records the start state, a move drags that edge or scales and recenters the rect,
 * and an end commits through EditorShowState.fitCropRectFrom. Edge drags are held inside the limit
 * rect given to setBounds by moveEdgeWithLimit and moveEdges, which work through the ViewBoundary
 * sides. onDraw(Canvas) draws the border, optional circle mask, outside overlay, corners, thirds
 * grid and frame lines.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import app.geometry.CanvasTransformation;
import app.geometry.MultiRect;
import ly.img.android.pesdk.backend.layer.base.TransformableLayer;
import ly.img.android.pesdk.backend.model.constant.BoxEdge;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.utils.AppModule;
import ly.img.android.pesdk.utils.LayerBounds;

/**
 * represent a layer that cape image data by a rect
 * <p/>
 * This layer can be use with touch action
 */
public class CropLayer extends TransformableLayer {

    /**
     * Field initializers run after the super constructor, so getStateHandler is already usable
     * here.
     */
    private final TransformSettings transformSettings = getStateHandler().getState(TransformSettings.class);
    /**
     * Scratch copy for moveEdgeWithLimit, so the caller's rect only receives a finite result.
     */
    private MultiRect workingRect = MultiRect.obtainPermanent();

    /////////////////////////////// Colors //////////////////////////////////
    public static int gridColor = 0x99ffffff;
    /**
     * Colors are ARGB ints; the high byte is alpha.
     */
    public static int overlayColor = 0xAA000000;
    public static int frameColor = 0x66ffffff;
    public static int cornerColor = 0xffffffff;

    ///////////////////////// Sizes and other settings //////////////////////
    public static float cornerStrokeWidth = 2;
    /**
     * Sizes here are in density-independent units and are multiplied by density wherever they are
     * used.
     */
    public static float frameStrokeWidth = 2;
    public static float gridStrokeWidth = 1;
    public static float cornerWidth = 14;
    public static float cornerHeight = 14;

    /**
     * Radius in which findNearestEdge accepts a touch.
     */
    public static float edgeTouchDistance = 40;
    /**
     * Passed to setMinSize as the smallest crop rect size.
     */
    public static float handleSize = 40;
    /**
     * Equals cornerWidth plus cornerStrokeWidth at their defaults, so drawEdgeLines starts each
     * frame line where a corner mark ends.
     */
    public static float insetX = 14 + 2;
    public static float insetY = 14 + 2;

    private Paint clearPaint;
    private Paint borderPaint;
    private Path cropPath;
    private Paint paint;
    /**
     * Limit rect from setBounds; it stays null until then, and applyCropChange returns early on
     * null.
     */
    private Rect cropRect;

    /**
     * Screen position of the grabbed edge at touch start, or the crop rect center when the whole
     * rect is moved.
     */
    private float touchX, touchY;
    /**
     * Null means the gesture moves the whole rect instead of one edge.
     */
    private BoxEdge activeEdge = null;
    /**
     * True until the first onAspectChanged, so that first call never animates.
     */
    private boolean initialized = true;
    /**
     * Snapshot of transformation taken at touch start, so a drag maps through one fixed matrix for
     * all of its events.
     */
    private CanvasTransformation transformMatrix = CanvasTransformation.obtain();
    private float startScale = 1f;
    private MultiRect startRect = MultiRect.obtainPermanent();
    /**
     * zoom and offset are only reset by applyCropChange.
     */
    private float zoom = 1f;
    private float[] offset = new float[]{0f, 0f};

    /**
     * Creates a new {@link ly.img.android.pesdk.backend.layer.CropLayer} instance
     *
     */
    public CropLayer(StateHandler stateHandler) {
        super(stateHandler);

        cropPath = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(frameColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is one density unit wide.
        borderPaint.setStrokeWidth(density);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        // CLEAR turns the pixels it draws transparent; drawCircularMask uses this to cut a hole in
        // the dark fill.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Returns false for NaN and both infinities; used to reject limit projections before they are
     * written into a rect.
     */
    public static boolean isFinite(float value) {
        return !(Float.isInfinite(value) || Float.isNaN(value));
    }

    private MultiRect getTransformedRect(CanvasTransformation transformation) {
        // Maps the stored crop rect to screen space through the given transformation, then
        // enforces a fixed aspect and a minimum size of handleSize * density (80 px at density 2).
        // The rect is pooled, so the caller must recycle2 it.
        MultiRect rect = transformSettings.getCropRect(MultiRect.obtain(), transformation);

        if (transformSettings.hasFixedAspect()) {
            rect.setAspectRatio(transformSettings.getAspect().getAspectRatio());
        }
        rect.setMinSize(handleSize * density);

        return rect;

    }

    /**
     * @param transformation to current transformation from crop rect
     * @param moveMatrix     rect whose active edge is moved
     * @param point          new position
     * @param aspect         aspect ratio of relocated rect
     */
    private boolean moveEdgeWithLimit(CanvasTransformation transformation, MultiRect moveMatrix,
                                      float[] point, boolean aspect) {

        // Works on workingRect and copies only the active edge back into moveMatrix, and only when
        // it is finite. Returns true when a ViewBoundary side changed the edge position.
        workingRect.copyFrom(moveMatrix);
        boolean calibrated = false;

        if (aspect) {
            // Fixed-aspect path: the touch point is mapped into limit space and checked against
            // each side. On a hit, the active edge is placed where the line from it to its
            // opposite edge meets that side, so the rect keeps its proportions.
            CanvasTransformation transformInv = transformation.obtainInverted();
            float[] temp4F = new float[4];

            for (ViewBoundary edge : ViewBoundary.values()) {
                temp4F[0] = point[0];
                temp4F[1] = point[1];

                // All four values are mapped, but isOverLimit reads only the first pair, which was
                // just reset from the touch point.
                transformInv.mapPoints(temp4F);

                if (edge.isOverLimit(temp4F, cropRect)) {
                    float[] oV = workingRect.getEdgePos(activeEdge);
                    float[] oV2 = workingRect.getEdgePos(activeEdge.opposite());
                    temp4F[0] = oV[0];
                    temp4F[1] = oV[1];
                    temp4F[2] = oV2[0];
                    temp4F[3] = oV2[1];
                    transformInv.mapPoints(temp4F);
                    // setLimit moves the first point onto the side, using both points to compute
                    // the other coordinate.
                    edge.setLimit(temp4F, cropRect);

                    if (isFinite(temp4F[0]) && isFinite(temp4F[1])) {
                        transformation.mapPoints(temp4F);
                        workingRect.setEdgeValue(activeEdge, temp4F[0], temp4F[1]);
                        calibrated = true;
                    }
                }
            }

            // No side was crossed, so the raw touch point is taken as the edge position.
            if (!calibrated) {
                workingRect.setEdgeValues(activeEdge, point);
            }
            transformInv.recycle();
        } else {

            // Free-aspect path: the edge goes to the touch point first. The horizontal neighbour,
            // the vertical neighbour and then the active edge are each pushed back inside the
            // limit, each along the line to the paired edge, and any push sets calibrated.
            workingRect.setEdgeValues(activeEdge, point);

            calibrated |= moveEdges(transformation,
                    activeEdge.horizontalNeighborEdge(),
                    activeEdge.horizontalNeighborEdge().verticalNeighborEdge(),
                    workingRect);

            calibrated |= moveEdges(transformation,
                    activeEdge.verticalNeighborEdge(),
                    activeEdge.verticalNeighborEdge().horizontalNeighborEdge(),
                    workingRect);

            calibrated |= moveEdges(transformation,
                    activeEdge,
                    activeEdge.opposite(),
                    workingRect);
        }

        float[] fV = workingRect.getEdgePos(activeEdge);
        if (isFinite(fV[0]) && isFinite(fV[1])) {
            moveMatrix.setEdgeValues(activeEdge, fV);
        } else {
            // A non-finite result leaves moveMatrix unchanged and reports no correction.
            calibrated = false;
        }

        return calibrated;
    }


    private void applyCropChange(boolean animateToPaused, boolean animate) {
        // Skips when the limit rect is unset or empty, or when the inherited bounds are empty.
        if (cropRect == null || cropRect.width() <= 0 || cropRect.height() <= 0
                || bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        // Reset Zoom and offset
        zoom = 1f;
        offset[0] = 0;
        offset[1] = 0;

        // Get user rect from settings
        MultiRect cropRectF = transformSettings.obtainCropRect();

        // The crop rect is obtained from settings and must be recycled only after commitRect has
        // used it.
        commitRect(cropRectF, animateToPaused, animate);


        cropRectF.recycle2();
        // Listeners are notified only after the fit request was made.
        transformSettings.notifyCropChanged();
    }

    /**
     * Get the distance between two float array as points
     *
     * @return the distance
     */
    private float distance(float[] ref, float[] point) {
        float dX = ref[0] - point[0];
        float dY = ref[1] - point[1];

        // Euclidean distance; for example (0,0) and (3,4) give 5.
        return (float) Math.sqrt(dX * dX + dY * dY);
    }

    /**
     * Draws the frame lines between the corners of the crop rect.
     */
    private void drawEdgeLines(Canvas canvas, RectF rect) {
        paint.setColor(gridColor);

        paint.setStyle(Paint.Style.STROKE);
        // The frame lines use gridColor but the frame stroke width.
        paint.setStrokeWidth(density * frameStrokeWidth);

        float dX = density * CropLayer.insetX;
        float dY = density * CropLayer.insetY;

        // Four segments of (x0, y0, x1, y1), one per side, each shortened by the inset at both
        // ends. At density 2 every line stops 32 px short of each corner.
        float[] verticals = new float[16];
        verticals[0] = rect.left + dX;
        verticals[1] = rect.top;
        verticals[2] = rect.right - dX;
        verticals[3] = rect.top;
        verticals[4] = rect.left;
        verticals[5] = rect.top + dY;
        verticals[6] = rect.left;
        verticals[7] = rect.bottom - dY;
        verticals[8] = rect.right;
        verticals[9] = rect.top + dY;
        verticals[10] = rect.right;
        verticals[11] = rect.bottom - dY;
        verticals[12] = rect.left + dX;
        verticals[13] = rect.bottom;
        verticals[14] = rect.right - dX;
        verticals[15] = rect.bottom;

        canvas.drawLines(verticals, paint);
    }

    /**
     * Draws grid for the supplied image.
     */
    private void drawGrid(Canvas canvas, RectF imageRect) {
        paint.setColor(gridColor);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density * gridStrokeWidth);

        // Thirds grid: two horizontal and two vertical lines. For a rect with top 0 and height
        // 300, the horizontal lines sit at y 100 and 200.
        float[] verticals = new float[16];
        verticals[0] = imageRect.left;
        verticals[1] = imageRect.top + (imageRect.height() * 1.0f / 3);
        verticals[2] = imageRect.right;
        verticals[3] = imageRect.top + (imageRect.height() * 1.0f / 3);
        verticals[4] = imageRect.left;
        verticals[5] = imageRect.top + (imageRect.height() * 2.0f / 3);
        verticals[6] = imageRect.right;
        verticals[7] = imageRect.top + (imageRect.height() * 2.0f / 3);
        verticals[8] = imageRect.left + (imageRect.width() * 1.0f / 3);
        verticals[9] = imageRect.top;
        verticals[10] = imageRect.left + (imageRect.width() * 1.0f / 3);
        verticals[11] = imageRect.bottom;
        verticals[12] = imageRect.left + (imageRect.width() * 2.0f / 3);
        verticals[13] = imageRect.top;
        verticals[14] = imageRect.left + (imageRect.width() * 2.0f / 3);
        verticals[15] = imageRect.bottom;

        canvas.drawLines(verticals, paint);
    }

    /**
     * Draws a circular mask
     */
    private void drawCircularMask(Canvas canvas, RectF rect) {
        // The radius comes from the width only, less one frame stroke; a width of 300 at density 2
        // gives floor((300 - 4) / 2) = 148.
        float radius = (float) Math.floor(((rect.width() - density * frameStrokeWidth) / 2.0f));

        // Darkens the whole canvas, then clears a transparent circle over the crop area.
        canvas.drawColor(Color.parseColor("#99000000"));
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
    }

    /**
     * Fills the area not cropped
     */
    private void drawOutsideOverlay(Canvas canvas, RectF imageRect) {
        paint.setColor(overlayColor);
        paint.setStyle(Paint.Style.FILL);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Four bands: the top and bottom span the full width, and the left and right strips fill
        // only the height between them, so nothing outside imageRect is painted twice.
        canvas.drawRect(0, 0, width, imageRect.top, paint);
        canvas.drawRect(0, imageRect.top, imageRect.left, imageRect.bottom, paint);
        canvas.drawRect(imageRect.right, imageRect.top, width, imageRect.bottom, paint);
        canvas.drawRect(0, imageRect.bottom, width, height, paint);
    }

    /**
     * Draw the corners of the crop box.
     *
     * @param canvas the canvas to draw on
     */
    private void drawCorner(Canvas canvas, MultiRect cropMatrix, BoxEdge edge) {

        paint.setColor(cornerColor);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density * cornerStrokeWidth);

        // Builds an L shape at the origin with both arms pointing into the rect, then moves it
        // onto the corner. Any BoxEdge other than the four corners throws.
        cropPath.reset();
        switch (edge) {
            case TOP_LEFT:
                cropPath.moveTo(0, density * cornerHeight);
                cropPath.lineTo(0, 0);
                cropPath.lineTo(density * cornerWidth, 0);
                break;
            case TOP_RIGHT:
                cropPath.moveTo(0, density * cornerHeight);
                cropPath.lineTo(0, 0);
                cropPath.lineTo(density * -cornerWidth, 0);
                break;
            case BOTTOM_RIGHT:
                cropPath.moveTo(0, density * -cornerHeight);
                cropPath.lineTo(0, 0);
                cropPath.lineTo(density * -cornerWidth, 0);
                break;
            case BOTTOM_LEFT:
                cropPath.moveTo(0, density * -cornerHeight);
                cropPath.lineTo(0, 0);
                cropPath.lineTo(density * cornerWidth, 0);
                break;
            default:
                throw new RuntimeException("EDGE unknown");
        }
        float[] position = cropMatrix.getEdgePos(edge);
        cropPath.offset(position[0], position[1]);

        canvas.drawPath(cropPath, paint);
    }

    /**
     * This is called when the aspect ratio is changed. Make sure to update the
     * crop window here.
     */
    protected void onAspectChanged() {
        // Animates only when a previous call already happened and the layer is paused; otherwise
        // it applies at once and clears initialized.
        if (!initialized && paused) {
            applyCropChange(paused, true);
        } else {
            initialized = false;
            applyCropChange(paused, false);
        }

        refresh();

    }

    /**
     * Pushes the given edge of the rect back inside the crop limit.
     *
     * @return whether the edge had to be corrected
     */
    public boolean moveEdges(CanvasTransformation transformation,
                             BoxEdge thisEdge,
                             BoxEdge oppositeEdge,
                             MultiRect moveRect) {

        // For each side, the edge pair is mapped into limit space; if thisEdge lies past the side,
        // it is moved onto it along the line to oppositeEdge and mapped back. Positions are
        // re-read each pass, so later sides see earlier corrections.
        CanvasTransformation transformInv = transformation.obtainInverted();
        float[] temp4F = new float[4];
        boolean calibrated = false;
        for (ViewBoundary edge : ViewBoundary.values()) {

            float[] oV = moveRect.getEdgePos(thisEdge);
            float[] oV2 = moveRect.getEdgePos(oppositeEdge);
            temp4F[0] = oV[0];
            temp4F[1] = oV[1];
            temp4F[2] = oV2[0];
            temp4F[3] = oV2[1];
            transformInv.mapPoints(temp4F);

            if (edge.isOverLimit(temp4F, cropRect)) {

                edge.setLimit(temp4F, cropRect);

                if (isFinite(temp4F[0]) && isFinite(temp4F[1])) {
                    transformation.mapPoints(temp4F);
                    moveRect.setEdgeValue(thisEdge, temp4F[0], temp4F[1]);
                    calibrated = true;
                }
            }

        }
        transformInv.recycle();
        return calibrated;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn unless the layer is paused.
        final boolean isStaticState = paused;

        if (isStaticState) {

            // The limit rect is drawn in transformed space, and only once EditorShowState is
            // ready; the other marks are drawn in screen coordinates.
            if (getEditorShowState().isReady()) {
                canvas.save();
                canvas.concat(transformation);
                canvas.drawRect(cropRect, borderPaint);
                canvas.restore();
            }

            MultiRect matrix = getTransformedRect(transformation);

            if (transformSettings.getAspect().isCircle()) {
                drawCircularMask(canvas, matrix);
            }
            // Drawing order sets stacking: mask, overlay, corners, grid, then frame lines on top.
            drawOutsideOverlay(canvas, matrix);
            drawCorner(canvas, matrix, BoxEdge.TOP_LEFT);
            drawCorner(canvas, matrix, BoxEdge.TOP_RIGHT);
            drawCorner(canvas, matrix, BoxEdge.BOTTOM_RIGHT);
            drawCorner(canvas, matrix, BoxEdge.BOTTOM_LEFT);
            drawGrid(canvas, matrix);
            drawEdgeLines(canvas, matrix);

            matrix.recycle2();
        }
    }

    @Override
    public void onShow() {
        super.onShow();

        // Settings listeners are notified before the crop is fitted and animated into view.
        transformSettings.notifyCropChanged();
        applyCropChange(false, true);
        refresh();
    }


    @Override
    public void onHide() {
        super.onHide();
        // Passes true for animateToPaused when the layer is hidden.
        applyCropChange(true, true);
        refresh();
    }

    /**
     * Handles a touch event for this handler
     *
     * @param event the event to handle
     * @return <code>true</code> if the event was absorbed,
     * <code>false</code> if it should fall through to the next
     * handler
     */
    @Override
    public boolean onTouch(LayerBounds event) {
        // Always declines; gestures are handled in onDraw(LayerBounds).
        return false;
    }

    @Override
    public void onDraw(LayerBounds evt) {
        super.onDraw(evt);
        // The screen-space event is used for edge drags and edge lookup; moving the whole rect
        // uses evt itself.
        LayerBounds previewEvent = evt.getScreenEvent();

        if (paused) {
            // This settings crop rect serves both branches and is recycled at the end of the
            // paused block.
            MultiRect matrix = transformSettings.obtainCropRect();

            if (evt.isTouchEnd()) {
                MultiRect rect = transformSettings.obtainCropRect();
                // The end of a gesture commits the current crop with animation.
                commitRect(rect, true, true);
                rect.recycle2();

            } else if (evt.isTouchStart()) {
                // Beginn Touch Event
                transformMatrix.set(transformation);
                // An edge is picked only for a single pointer; a multi-touch start always moves or
                // scales the whole rect.
                MultiRect cropMatrix = getTransformedRect(transformMatrix);

                activeEdge = (evt.getPointerCount() == 1) ? findNearestEdge(cropMatrix, previewEvent.getPosition(0)) : null;

                if (activeEdge != null) {
                    float[] fV = cropMatrix.getEdgePos(activeEdge);
                    touchX = fV[0];
                    touchY = fV[1];
                    startScale = getEditorShowState().getScale();
                    transformMatrix.set(transformation);
                    startRect.copyFrom(matrix);
                } else {
                    touchX = matrix.centerX();
                    touchY = matrix.centerY();
                    startRect.copyFrom(matrix);
                }

                cropMatrix.recycle2();
            } else {

                MultiRect cropMatrix = getTransformedRect(transformMatrix);

                if (activeEdge != null) {
                    // Edit edge

                    LayerBounds.TransformDifference move = previewEvent.obtainTransformDifference();

                    // New edge position equals the start position plus the finger's total offset
                    // since touch start.
                    float[] point = new float[]{
                            touchX + move.xDiff,
                            touchY + move.yDiff
                    };
                    move.recycle();

                    boolean isLimit = moveEdgeWithLimit(transformMatrix, cropMatrix,
                            point, transformSettings.hasFixedAspect());

                    // Writes the edited screen rect back to the settings through the snapshot
                    // matrix.
                    applyTransformMatrix(transformMatrix, cropMatrix);

                    // With free aspect, or when a limit was hit, the edge position is mapped back
                    // to image space. EditorShowState then adjusts its transformation from
                    // startScale so that image point moves toward the finger.
                    if (!transformSettings.hasFixedAspect() || isLimit) {
                        float[] fV = cropMatrix.getEdgePos(activeEdge);
                        CanvasTransformation transformInv = transformMatrix.obtainInverted();
                        transformInv.mapPoints(fV);
                        transformInv.recycle();
                        CanvasTransformation p = transformSettings.obtainImageTransformation();
                        p.mapPoints(fV);
                        p.recycle();

                        getEditorShowState().applyTransformation(startScale, fV, point);
                    }


                } else {
                    // Move crop

                    LayerBounds.TransformDifference move = evt.obtainTransformDifference();

                    matrix.copyFrom(startRect);
                    // Scales from the start rect and not cumulatively: a pinch scale of 2 halves
                    // it. The center moves opposite to the finger offset.
                    matrix.scale(1f / move.scale);

                    matrix.moveCenterTo(touchX - move.xDiff, touchY - move.yDiff);
                    move.recycle();

                    setTransformRect(matrix);

                    MultiRect rect = transformSettings.obtainCropRect();

                    // Commits without animation on every move so the view follows the finger.
                    commitRect(rect, true, false);
                    rect.recycle2();
                }
                cropMatrix.recycle2();
            }
            matrix.recycle2();
            refresh();
        }

    }

    public BoxEdge findNearestEdge(MultiRect imageMedia, float[] point) {
        // Picks the BoxEdge whose position is closest to the point and strictly within
        // edgeTouchDistance * density (80 px at density 2). Returns null when none is that close;
        // on a tie the first edge in EDGES wins.
        float min = Float.POSITIVE_INFINITY;
        BoxEdge closest = null;
        float distance = edgeTouchDistance * density;

        for (BoxEdge edge : BoxEdge.EDGES) {
            float cur = distance(point, imageMedia.getEdgePos(edge));
            if (cur < min && cur < distance) {
                min = cur;
                closest = edge;
            }
        }

        return closest;
    }

    private void commitRect(MultiRect rect, boolean animateToPaused, boolean animate) {
        try {
            // A StateUnboundedException is caught and the fit is skipped with no other effect.
            getEditorShowState().fitCropRectFrom(rect, animate);
        } catch (StateObservable.StateUnboundedException e) {
        }
    }

    protected void onRotationChanged() {
        refresh();
    }

    protected void setTransformRect(MultiRect imageMediaRectVirtual) {
        // Stores a rect that is already in crop space.
        transformSettings.setCropRect(imageMediaRectVirtual);
    }

    protected void applyTransformMatrix(CanvasTransformation currentTransformation, MultiRect bounds) {
        // Stores a screen rect that the settings convert through the given transformation.
        transformSettings.setTransformedCropRect(currentTransformation, bounds);
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances of this exact class compare equal.
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    protected void syncFromState(EditorShowState editorShowState) {
        super.syncFromState(editorShowState);
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    protected void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);
    }

    @Override
    protected void onDetachedFromUI(StateHandler stateHandler) {
        super.onDetachedFromUI(stateHandler);
    }

    @Override
    public void setBounds(Rect newBounds) {
        // Keeps the given Rect itself, not a copy, as the limit used by the ViewBoundary checks
        // and the border drawing.
        cropRect = newBounds;
    }

    /**
     * Sides of the crop limit rect
     */
    private enum ViewBoundary {
        /**
         * Each side tests and moves the first point of a four-value array, and may use the second
         * point to compute the other coordinate.
         */
        TOP {
            @Override
            void setLimit(float[] temp, Rect limit) {
                temp[0] = AppModule.getXAtY(temp, limit.top);
                temp[1] = limit.top;
            }

            @Override
            boolean isOverLimit(float[] temp, Rect limit) {
                return temp[1] < limit.top;
            }
        }, BOTTOM {
            @Override
            void setLimit(float[] temp, Rect limit) {
                temp[0] = AppModule.getXAtY(temp, limit.bottom);
                temp[1] = limit.bottom;
            }

            @Override
            boolean isOverLimit(float[] temp, Rect limit) {
                return temp[1] > limit.bottom;
            }
        }, LEFT {
            @Override
            void setLimit(float[] temp, Rect limit) {
                temp[1] = AppModule.getYAtX(temp, limit.left);
                temp[0] = limit.left;
            }

            @Override
            boolean isOverLimit(float[] temp, Rect limit) {
                return temp[0] < limit.left;
            }
        }, RIGHT {
            @Override
            void setLimit(float[] temp, Rect limit) {
                temp[1] = AppModule.getYAtX(temp, limit.right);
                temp[0] = limit.right;
            }

            @Override
            boolean isOverLimit(float[] temp, Rect limit) {
                return temp[0] > limit.right;
            }
        };

        /**
         * True when the first point lies outside this side of the limit.
         */
        abstract boolean isOverLimit(float[] temp, Rect limit);

        abstract void setLimit(float[] temp, Rect limit);
    }

}
