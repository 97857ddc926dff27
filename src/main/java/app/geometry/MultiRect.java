package app.geometry;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import ly.img.android.pesdk.backend.model.constant.BoxEdge;
import ly.img.android.pesdk.utils.j0_2;
import ly.img.android.pesdk.utils.n_2;

/**
 * This {@link RectF} class works like a container for rectangles.
 * A {@link MultiRect} can apply one or more conditions such as min-value, limitation, aspect-ratio, limit-rect and handle them if the rect change.
 * <p>
 * This class should be used, when you manipulate a {@link RectF} with the same rules.
 */
public class MultiRect extends RectF implements Recyclable, RectLike {
    private static final ObjectPool<MultiRect> pool = new ObjectPool<>(1000, MultiRect::new);
    public final static Parcelable.Creator<MultiRect> CREATOR = new Parcelable.Creator<MultiRect>() {
        @Override
        public MultiRect createFromParcel(Parcel src) {
            MultiRect r = new MultiRect();
            r.readFromParcel(src);
            return r;
        }

        @Override
        public MultiRect[] newArray(int size) {
            return new MultiRect[size];
        }
    };
    private boolean permanent = false;
    private RectF limitRect = new RectF();
    private float minSize = Float.MIN_VALUE;
    private boolean hasMinSize = false;
    private boolean hasLimitRect = false;
    private Double aspectRatio = null;
    private volatile boolean recycled = false;
    private Recyclable parent = null;

    protected MultiRect() {
    }

    private static boolean isFinite(float value) {
        return value == value && !Float.isInfinite(value);
    }

    public static MultiRect obtain() {
        return pool.obtain();
    }


    /**
     * @see #fitRectInto(MultiRect, double, double, double, double)
     */
    public static MultiRect obtainFitted(double sourceWidth, double sourceHeight, double targetWidth, double targetHeight) {
        return fitRectInto(obtain(), sourceWidth, sourceHeight, targetWidth, targetHeight);
    }

    /**
     * Modifies the target {@link MultiRect} to make as big as possible without leaving the targetRect.
     * The Rectangle will be centered in this bound.
     * If the source-rectangle has a bigger aspect-ratio then the targetRect then the targetRect
     * will be snapped to the border on its width. Otherwise it will be snapped to the border on its height.
     *
     * @param outRect      The resulting target rectangle is applied to this Object.
     * @param sourceWidth  is the width of the source-rectangle
     * @param sourceHeight is the height of the source-rectangle
     * @param targetWidth  is the width of the target-rectangle
     * @param targetHeight is the height of the target-rectangle
     * @return outRect that has the (modified) targetRect.
     */
    public static MultiRect fitRectInto(MultiRect outRect, double sourceWidth, double sourceHeight, double targetWidth, double targetHeight) {
        return fitRect(outRect, sourceWidth, sourceHeight, targetWidth, targetHeight, true);
    }

    /**
     * Modifies the target {@link MultiRect} to make as big as possible without leaving the targetRect.
     * The Rectangle will be centered in this bound.
     * If the source-rectangle has a bigger aspect-ratio then the targetRect then the targetRect
     * will be snapped to the border on its width. Otherwise it will be snapped to the border on its height.
     *
     * @param outRect      The resulting target rectangle is applied to this Object.
     * @param sourceWidth  is the width of the source-rectangle
     * @param sourceHeight is the height of the source-rectangle
     * @param targetWidth  is the width of the target-rectangle
     * @param targetHeight is the height of the target-rectangle
     * @param inside       if true it will be fitted inside the target-rectangle. If false it will cover the target-rectangle.
     * @return outRect that has the (modified) targetRect.
     */
    public static MultiRect fitRect(MultiRect outRect, double sourceWidth, double sourceHeight, double targetWidth, double targetHeight, boolean inside) {
        double sX = targetWidth / sourceWidth;
        double sY = targetHeight / sourceHeight;
        // Only when both scales are infinite (both source sides zero with finite targets) is the
        // source size left as given; otherwise the source is scaled to match one target side.
        if (sX != Double.POSITIVE_INFINITY || sY != Double.POSITIVE_INFINITY) {
            // Fitting inside uses the smaller scale and covering uses the larger one; e.g. source
            // 400x200 into 100x100 gives sX 0.25, sY 0.5, so inside snaps the width to 100 and the
            // height becomes 50.
            if (inside == (sX <= sY)) {
                sourceHeight = sourceHeight * targetWidth / sourceWidth;
                sourceWidth = targetWidth;
            } else {
                sourceWidth = sourceWidth * targetHeight / sourceHeight;
                sourceHeight = targetHeight;
            }
        }

        double left;
        double top;

        // The snapped axis gets offset 0 and the other axis is centred; for the 100x50 result
        // above, top is 25.
        if (sourceWidth == targetWidth) {
            left = 0;
            top = (targetHeight - sourceHeight) / 2;
        } else if (sourceHeight == targetHeight) {
            left = (targetWidth - sourceWidth) / 2;
            top = 0;
        } else {
            left = (targetWidth - sourceWidth) / 2;
            top = (targetHeight - sourceHeight) / 2;
        }

        // Setting the bounds also applies outRect's own constraints, so a limit, minimum size or
        // ratio already on outRect can change the fitted result.
        outRect.set((float) left, (float) top, (float) (left + sourceWidth), (float) (top + sourceHeight));

        return outRect;
    }


    /**
     * Obtains a MultiRect. The returned MultiRect may be recycled.
     *
     * @param left   of the Rect
     * @param top    of the Rect
     * @param right  of the Rect
     * @param bottom of the Rect
     * @return the {@link MultiRect}
     */
    public static MultiRect obtainWithBounds(float left, float top, float right, float bottom) {
        MultiRect rect = obtain();
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static MultiRect obtainFromRect(RectF rect) {
        MultiRect result = obtain();
        result.set(rect);
        return result;
    }

    public static MultiRect obtainCopy(MultiRect rect) {
        MultiRect result = obtain();
        result.copyFrom(rect);
        return result;
    }

    public static MultiRect obtainWithOwner(PoolOwner owner, float left, float top, float right, float bottom) {
        MultiRect rect = obtainFromOwner(owner);
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static MultiRect obtainFromOwner(PoolOwner owner) {
        return pool.obtain(owner);
    }

    public static MultiRect obtainCopyWithOwner(PoolOwner owner, MultiRect copy) {
        MultiRect result = obtainFromOwner(owner);
        result.copyFrom(copy);
        return result;
    }

    public static MultiRect obtainPermanent() {
        MultiRect permanent = pool.obtain();
        permanent.permanent = true;
        return permanent;
    }

    public static MultiRect obtainPermanentWithBounds(float left, float top, float right, float bottom) {
        MultiRect rect = obtainWithBounds(left, top, right, bottom);
        rect.permanent = true;
        return rect;
    }

    public static MultiRect obtainFromInts(int left, int top, int right, int bottom) {
        return obtainWithBounds(left, top, right, bottom);
    }

    public static MultiRect obtainFromOwnerInts(PoolOwner owner, int left, int top, int right, int bottom) {
        return obtainWithOwner(owner, left, top, right, bottom);
    }


    /**
     * Sets the parent of this {@link MultiRect}.
     *
     * @param parent the parent for *this* {@link MultiRect}
     */
    @Override
    public void setParent(Recyclable parent) {
        this.parent = parent;
    }

    /**
     * Gets this {@link MultiRect} its parent.
     *
     * @return this's {@link MultiRect} parent. can be null
     */
    @Override
    public Recyclable getParent() {
        return parent;
    }

    /**
     * Does nothing by default.
     */
    @Override
    public void onRecycled() {
    }

    /**
     * Sets the value of top except it is limited by the limit rect.
     *
     * @param top of the Rect
     * @return this
     */
    public MultiRect setTop(float top) {
        this.top = hasLimitRect ? Math.max(top, limitRect.top) : top;
        return this;
    }

    /**
     * Sets the value of left except it is limited by the limit rect.
     *
     * @param left of the Rect
     * @return this
     */
    public MultiRect setLeft(float left) {
        this.left = hasLimitRect ? Math.max(left, limitRect.left) : left;
        return this;
    }

    /**
     * Sets the value of right except it is limited by the limit rect.
     *
     * @param right of the Rect
     * @return this
     */
    public MultiRect setRight(float right) {
        this.right = hasLimitRect ? Math.min(right, limitRect.right) : right;
        return this;
    }

    /**
     * Sets the value of bottom except it is limited by the limit rect.
     *
     * @param bottom of the Rect
     * @return this
     */
    public MultiRect setBottom(float bottom) {
        this.bottom = hasLimitRect ? Math.min(bottom, limitRect.bottom) : bottom;
        return this;
    }


    /**
     * Return the position of the given {@link BoxEdge} of the Rect.
     *
     * @param edge the {@link BoxEdge} you want
     * @return the float array
     */
    public float[] getEdgePos(BoxEdge edge) {
        return edge.getPos(this);
    }

    /**
     * Sets the values of the given {@link BoxEdge}.
     *
     * @param edge   the {@link BoxEdge} to set
     * @param offset the new point of the edge. X must be at index 0 and y at index 1.
     * @return this
     */
    public MultiRect setEdgeValues(BoxEdge edge, float[] offset) {
        setEdgeValue(edge, offset[0], offset[1]);
        return this;
    }

    /**
     * Sets the values of the given point on the given {@link BoxEdge}.<br>
     * The opposite edge stays in place while ratio, min-size and limit-rect are applied.
     *
     * @param edge   the {@link BoxEdge} to modify
     * @param x      the x-point where the edge should next
     * @param y      the y-point where the edge should next
     * @return this
     */
    public MultiRect setEdgeValue(BoxEdge edge, final float x, final float y) {
        switch (edge) {
            case TOP_LEFT:
                left = x;
                top = y;
                break;
            case TOP_RIGHT:
                right = x;
                top = y;
                break;
            case BOTTOM_RIGHT:
                right = x;
                bottom = y;
                break;
            case BOTTOM_LEFT:
                left = x;
                bottom = y;
                break;
            case TOP:
                top = y;
                break;
            case LEFT:
                left = x;
                break;
            case RIGHT:
                right = x;
                break;
            case BOTTOM:
                bottom = y;
                break;
            default:
                break;
        }
        // The opposite of the moved edge is passed so it stays put while the constraints resize
        // the rect.
        applyConstraints(edge.opposite());
        return this;
    }

    /**
     * Sets the bounds of the Rect from int values.
     *
     * @param left   of the Rect
     * @param top    of the Rect
     * @param right  of the Rect
     * @param bottom of the Rect
     */
    public void setIntBounds(int left, int top, int right, int bottom) {
        set(left, top, right, bottom);
    }


    /**
     * Rounds all coordinates to the nearest whole number.
     */
    public void roundBounds() {
        left = Math.round(left);
        top = Math.round(top);
        right = Math.round(right);
        bottom = Math.round(bottom);
    }

    /**
     * Divides all coordinates by the float and save it to this Rect.
     *
     * @param divideBy to modify Height and width
     * @return this
     */
    public MultiRect divide(float divideBy) {
        top /= divideBy;
        left /= divideBy;
        right /= divideBy;
        bottom /= divideBy;

        // Dividing by zero gives non-finite bounds, and then applyConstraints leaves them
        // unchanged.
        applyConstraints(null);
        return this;
    }

    /**
     * Multiplies all coordinates by the float and save it to this Rect.
     *
     * @param multiplyBy to modify Height and width
     * @return this
     */
    public MultiRect multiply(float multiplyBy) {
        top *= multiplyBy;
        left *= multiplyBy;
        right *= multiplyBy;
        bottom *= multiplyBy;

        applyConstraints(null);
        return this;
    }

    /**
     * Returns the current aspect ratio of this Rect, using the width and height.
     * <p>
     * notice: If the width or height = 0, the ratio will be 0
     *
     * @return a double value with the aspect ratio (divide by 0 = 0)
     */
    public double getAspectRatio() {
        // A zero width or height returns 0 instead of dividing by zero or giving an infinite
        // ratio.
        if (width() != 0 && height() != 0) {
            return (double) width() / height();
        }
        return 0;
    }

    public boolean hasAspectRatio() {
        return aspectRatio != null;
    }

    /**
     * Sets the current bounds again so that the constraints are applied to them.
     */
    public void reapplyBounds() {
        set(getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * Scales the rect around the center
     *
     * @param scale that should applied
     * @return this
     */
    public MultiRect scaleAroundCenter(float scale) {
        scaleAroundCenterXY(scale, scale);
        // scaleAroundCenterXY already applied the constraints; this second pass runs on the
        // constrained result.
        applyConstraints(null);
        return this;
    }

    /**
     * Scales the rect around the center
     *
     * @param scaleX that should applied to the x-direction
     * @param scaleY that should applied to the y-direction
     * @return this
     */
    public MultiRect scaleAroundCenterXY(float scaleX, float scaleY) {
        float sizeW = width() / 2;
        sizeW *= scaleX;
        float sizeH = height() / 2;
        sizeH *= scaleY;
        float centerX = centerX();
        float centerY = centerY();
        top = centerY - sizeH;
        left = centerX - sizeW;
        right = centerX + sizeW;
        bottom = centerY + sizeH;
        applyConstraints(null);
        return this;
    }


    /**
     * Applies the given {@link MultiRect} values to this {@link MultiRect}.
     *
     * @param other the other
     */
    public void copyFrom(MultiRect other) {
        super.set(other);

        minSize = other.minSize;
        hasLimitRect = other.hasLimitRect;
        limitRect.set(other.limitRect);
        hasMinSize = other.hasMinSize;
        aspectRatio = other.aspectRatio;

        applyConstraints(null);
    }


    /**
     * Modifies the Rectangle to get the specified ratio.
     * The Rectangle will be centered in this bound.
     *
     * @param ratio is defined width:height.
     */
    public void setAspectRatioCentered(double ratio) {
        // The new rect is built from the shorter current side, so the side matching the ratio's
        // short side keeps that length and the rect can extend past the old bounds on the other
        // axis.
        double minSize = Math.min(width(), height());
        double centerX = centerX();
        double centerY = centerY();
        double ratioWidth;
        double ratioHeight;

        // A ratio of 1 or less takes the else branch, so a ratio of 0 divides by zero and yields
        // infinite bounds.
        if (ratio > 1) {
            ratioHeight = minSize / 2;
            ratioWidth = ratioHeight * ratio;
        } else {
            ratioWidth = minSize / 2;
            ratioHeight = ratioWidth / ratio;
        }

        set((float) (centerX - ratioWidth), (float) (centerY - ratioHeight), (float) (centerX + ratioWidth), (float) (centerY + ratioHeight));
    }

    /**
     * Moves the Rect center to the given point.
     *
     * @param centerX the x-point where the center should next
     * @param centerY the y-point where the center should next
     * @return this
     */
    public MultiRect moveCenterTo(float centerX, float centerY) {
        centerAt(centerX, centerY);
        applyConstraints(null);
        return this;
    }

    /**
     * Moves the Rect center to the given point, kept inside the limit rect, without applying the other constraints.
     *
     * @param x the x-point of the new center
     * @param y the y-point of the new center
     * @return this
     */
    public MultiRect centerAt(float x, float y) {
        // Only clamps the position to the limit rect; size, ratio and minimum are not enforced
        // here.
        offsetClamped(x - width() / 2.0F, y - height() / 2.0F);
        return this;
    }

    /**
     * Fills the float array with the corner points of the Rect.
     *
     * @param pointArray where points will be saved at [x0, y0, x1, y1, x2, y2, x3, y3]
     * @param rotation90 if true the top and bottom values are swapped
     * @return this
     * @see #fillCorners(float[])
     */
    public MultiRect fillCornersOriented(float[] pointArray, boolean rotation90) {
        pointArray[0] = left;
        pointArray[1] = (rotation90 ? bottom : top);

        pointArray[2] = left;
        pointArray[3] = rotation90 ? top : bottom;

        pointArray[4] = right;
        pointArray[5] = rotation90 ? bottom : top;

        pointArray[6] = right;
        pointArray[7] = rotation90 ? top : bottom;

        return this;
    }

    /**
     * Calls {@link #fillCornersOriented(float[], boolean)} with false.
     *
     * @param pointArray where the points will saved
     * @return this
     * @see #fillCornersOriented(float[], boolean)
     * @see #fillCornersRotated(float[], boolean, int)
     */
    public MultiRect fillCorners(float[] pointArray) {
        return fillCornersOriented(pointArray, false);
    }

    /**
     * Moves the Rectangle so that the given edge lies on the given point,
     * then applies the constraints while keeping that edge in place.
     *
     * @param coord      is the edge that will be moved.
     * @param ratio      is the x-point of the edge.
     * @param otherRatio is the y-point of the edge.
     * @return this
     */
    public MultiRect moveEdge(BoxEdge coord, float ratio, float otherRatio) {
        moveEdgeTo(coord, ratio, otherRatio);
        applyConstraints(coord);
        return this;
    }

    /**
     * Fill the point-response array with the four corner-points of the Rectangle in the specified orientation.
     * Other degrees than 0, 90, 180 and 270 leave the array unchanged.
     *
     * @param pointArray       the array to be filled.
     * @param rotation90       if true the top and bottom values are swapped
     * @param orientatedDegree the rotation in degree in 90 steps
     * @return this
     */
    public MultiRect fillCornersRotated(float[] pointArray, boolean rotation90, int orientatedDegree) {
        switch (orientatedDegree) {
            case 270:
                pointArray[0] = left;
                pointArray[1] = rotation90 ? top : bottom;

                pointArray[2] = right;
                pointArray[3] = rotation90 ? top : bottom;

                pointArray[4] = left;
                pointArray[5] = rotation90 ? bottom : top;

                pointArray[6] = right;
                pointArray[7] = rotation90 ? bottom : top;
                break;
            case 180:
                pointArray[0] = right;
                pointArray[1] = rotation90 ? top : bottom;

                pointArray[2] = right;
                pointArray[3] = rotation90 ? bottom : top;

                pointArray[4] = left;
                pointArray[5] = rotation90 ? top : bottom;

                pointArray[6] = left;
                pointArray[7] = rotation90 ? bottom : top;
                break;
            case 90:
                pointArray[0] = right;
                pointArray[1] = rotation90 ? bottom : top;

                pointArray[2] = left;
                pointArray[3] = rotation90 ? bottom : top;

                pointArray[4] = right;
                pointArray[5] = rotation90 ? top : bottom;

                pointArray[6] = left;
                pointArray[7] = rotation90 ? top : bottom;
                break;
            case 0:
                return fillCornersOriented(pointArray, rotation90);
            default:
                break;
        }

        return this;
    }


    /**
     * This will set a maximum rectangle for this wrapper.
     * It is not possible to exceed this limit.
     *
     * @param limitRect The {@link Rect} that will set as limit.
     *                  If it is null, no limit is applied.
     * @return {@code this} for chaining operation calls
     * @see #moveCenterTo(float, float)
     * @see #moveEdge(BoxEdge, float, float)
     * @see #setEdgeValue(BoxEdge, float, float)
     * @see #setLimitRectF(RectF)
     */
    public MultiRect setLimitRect(Rect limitRect) {
        hasLimitRect = limitRect != null;
        if (hasLimitRect) {
            // The limit is copied into the field, so later changes to the passed rect do not
            // affect this one.
            this.limitRect.set(limitRect);
        }
        applyConstraints(null);
        return this;
    }


    public MultiRect setLimitRectF(RectF limitRect) {
        hasLimitRect = limitRect != null;
        if (hasLimitRect) {
            this.limitRect.set(limitRect);
        }
        applyConstraints(null);
        return this;
    }


    /**
     * This sets a minimum side length for this rectangle.
     * It is not possible to fall below this minimum.
     * This applies to both the width and the height.
     *
     * @param minSize a float that representing the length of the shortest side
     * @return {@code this} for chaining operation calls
     */
    public MultiRect setMinSize(float minSize) {
        this.minSize = minSize;
        this.hasMinSize = true;
        applyConstraints(null);
        return this;
    }

    /**
     * @param aRatio set a specific aspect ratio to the rectangle.
     * @return {@code this} for chaining operation calls
     * @see #setAspectRatioCentered(double)
     */

    public MultiRect setAspectRatio(double aRatio) {
        setAspectRatioCentered(aRatio);
        // The rect is reshaped to the ratio before the ratio is stored, then the constraints
        // enforce it together with the minimum and the limit.
        aspectRatio = aRatio;
        applyConstraints(null);
        return this;
    }

    /**
     * Resizes the rectangle while keeping the given edge in place.
     *
     * @param posY the new height of the rectangle
     * @param posX the new width of the rectangle
     * @param edge is the edge which stays in place
     */
    public void placeAtEdge(float posY, float posX, BoxEdge edge) {
        // The arguments are passed as (x, y) = (posX, posY) even though the parameter order here
        // is posY first.
        setBoundsToEdge(edge, posX, posY);
        applyConstraints(edge);
    }

    /**
     * Fills the float array with the corner points of the Rect.
     *
     * @param rotatedCorners the float array, where the corner points will be saved
     */
    public void fillRectCorners(float[] rotatedCorners) {
        rotatedCorners[0] = left;
        rotatedCorners[1] = top;

        rotatedCorners[2] = right;
        rotatedCorners[3] = top;

        rotatedCorners[4] = right;
        rotatedCorners[5] = bottom;

        rotatedCorners[6] = left;
        rotatedCorners[7] = bottom;
    }


    /**
     * Moves the rect, kept inside the limit rect, so that its left-top corner is at the given point.
     */
    private void offsetClamped(float newLeft, float newTop) {
        // The rect keeps its size; only its position is clamped, and the left/top bound wins if
        // the rect is larger than the limit.
        if (hasLimitRect) {
            if (newLeft < limitRect.left) {
                newLeft = limitRect.left;
            } else if (width() + newLeft > limitRect.right) {
                newLeft = limitRect.right - width();
            }
            if (newTop < limitRect.top) {
                newTop = limitRect.top;
            } else if (height() + newTop > limitRect.bottom) {
                newTop = limitRect.bottom - height();
            }
        }
        super.offsetTo(newLeft, newTop);
    }

    /**
     * Moves the rect so that the given edge lies on the given point. Without an edge the center is used.
     */
    private void moveEdgeTo(BoxEdge edge, float x, float y) {
        float width = width();
        float height = height();
        // A null edge means the given point becomes the center.
        if (edge == null) {
            centerAt(x, y);
        } else {
            switch (edge) {
                case TOP_LEFT:
                    offsetClamped(x, y);
                    break;
                case TOP_RIGHT:
                    offsetClamped(x - width, y);
                    break;
                case BOTTOM_RIGHT:
                    offsetClamped(x - width, y - height);
                    break;
                case BOTTOM_LEFT:
                    offsetClamped(x, y - height);
                    break;
                case TOP:
                    offsetClamped(x - width / 2.0F, y);
                    break;
                case LEFT:
                    offsetClamped(x, y - height / 2.0F);
                    break;
                case RIGHT:
                    offsetClamped(x - width, y - height / 2.0F);
                    break;
                case BOTTOM:
                    offsetClamped(x - width / 2.0F, y - height);
                    break;
                default:
                    throw new RuntimeException("Edge: " + edge.name() + " not supported by iSetEdgeOffset()");
            }
        }
    }

    /**
     * Set a new Position to the given edge with the new width and height.
     */
    private void setBoundsToEdge(BoxEdge edge, float width, float height) {
        // The edge position is read before the bounds are reset to 0,0, or it would be taken from
        // the rect at the origin.
        float edgeCenterX = edge != null ? edge.getPosX(this) : centerX();
        float edgeCenterY = edge != null ? edge.getPosY(this) : centerY();

        left = 0;
        right = width;
        top = 0;
        bottom = height;

        moveEdgeTo(edge, edgeCenterX, edgeCenterY);
    }

    /**
     * Applies aspect ratio, minimum size and limit rect, keeping the given edge (or the center) in place.
     */
    private void applyConstraints(BoxEdge fixedEdge) {
        // Constraints are only applied to finite bounds; if any coordinate is NaN or infinite the
        // rect is left exactly as it was set.
        if (isFinite(top) && isFinite(left) && isFinite(right) && isFinite(bottom)) {
            // starts as the minimum size and ends as the constrained width
            double newWidth = minSize;
            double newHeight;
            if (hasAspectRatio()) {
                double fittedWidth = width();
                newHeight = height();
                double currentRatio = fittedWidth / newHeight;
                // A target ratio wider than the current one shrinks the height (e.g. 200x200 with
                // ratio 2 becomes 200x100); a narrower one shrinks the width, so the fitted size
                // never grows here.
                if (aspectRatio > currentRatio) {
                    newHeight = fittedWidth / aspectRatio;
                } else if (aspectRatio < currentRatio) {
                    fittedWidth = aspectRatio * newHeight;
                }
                if (hasMinSize) {
                    // For landscape ratios the short side is the height, so the minimum is
                    // enforced on the height and the width is scaled up; e.g. minSize 50 and ratio
                    // 2 give 100x50.
                    if (aspectRatio >= 1.0 && newHeight < newWidth) {
                        double scaledWidth = aspectRatio * newWidth;
                        newHeight = newWidth;
                        newWidth = scaledWidth;
                    } else if (aspectRatio <= 1.0 && fittedWidth < newWidth) {
                        newHeight = newWidth / aspectRatio;
                    } else {
                        newWidth = fittedWidth;
                    }
                } else {
                    newWidth = fittedWidth;
                }
                // The limit is checked after the minimum size, so the limit wins: a minimum bigger
                // than the limit rect is cut back down to fit inside it.
                if (hasLimitRect) {
                    double limitWidth = limitRect.width();
                    double limitHeight = limitRect.height();
                    double limitRatio = limitWidth / limitHeight;
                    // The side that hits the limit first depends on whether the ratio is wider
                    // than the limit rect; the other side is derived so the ratio is kept.
                    if (aspectRatio >= limitRatio && newWidth > limitWidth) {
                        newHeight = limitWidth / aspectRatio;
                        newWidth = limitWidth;
                    } else if (aspectRatio <= limitRatio && newHeight > limitHeight) {
                        newWidth = limitHeight * aspectRatio;
                        newHeight = limitHeight;
                    }
                }
            } else {
                // Without an aspect ratio, each side is clamped on its own between the minimum
                // size and the limit size.
                if (hasLimitRect && hasMinSize) {
                    double clampedWidth = n_2.a(width(), newWidth, limitRect.width());
                    newHeight = n_2.a(height(), newWidth, limitRect.height());
                    newWidth = clampedWidth;
                } else if (hasMinSize) {
                    double max = Math.max(width(), newWidth);
                    newHeight = Math.max(height(), newWidth);
                    newWidth = max;
                } else {
                    // No ratio, no minimum and no limit means nothing to enforce, so the bounds
                    // are kept untouched.
                    if (!hasLimitRect) {
                        return;
                    }
                    newWidth = Math.min(width(), limitRect.width());
                    newHeight = Math.min(height(), limitRect.height());
                }
            }
            // Rebuilds the rect from the new size and puts the fixed edge (or the center when
            // null) back at its old position.
            setBoundsToEdge(fixedEdge, (float) newWidth, (float) newHeight);
        }
    }

    @Override
    public void recycle2() {

        // Permanent rects are never returned to the pool here; the call only logs an error.
        if (permanent) {
            Log.e("IllegalState",
                    "recycle of a permanent MultiRect is not allowed with recycle() use forcedRecycle() instead, " + j0_2.a());
            return;
        }

        // A second recycle only logs, so the same object is never put into the pool twice.
        if (recycled) {
            Log.e("IllegalState", "MultiRect already recycled, " + j0_2.k());
        } else {
            recycled = true;
            pool.release(this);
        }


    }


    /**
     * Checks whether the given rect and this {@link MultiRect} overlap.
     *
     * @param toCheck the rect to check
     * @return true if there is any overlapping, else false
     */
    public boolean overlaps(MultiRect toCheck) {
        return toCheck.getLeft() < right
                && left < toCheck.getRight()
                && toCheck.getTop() < bottom
                && top < toCheck.getBottom();
    }


    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Removes the object from the pool when it is garbage collected.
        pool.remove(this);
    }

    /**
     * Makes the rect smaller on all sides by the given amounts.
     *
     * @param offsetSize Width of the inset
     * @param offsetY    Height of the inset
     */
    @Override
    public void inset(float offsetSize, float offsetY) {
        super.inset(offsetSize, offsetY);
        applyConstraints(null);
    }

    /**
     * If the specified rectangle intersects this one, this sets this rectangle to the intersection,
     * otherwise this rectangle is not changed
     *
     * @param other The rect to intersect with this one
     * @return true of there was some overlap
     */
    @Override
    public boolean intersect(RectF other) {
        boolean modify = super.intersect(other);
        applyConstraints(null);
        return modify;
    }

    /**
     * Offsets the rect by the given deltas, kept inside the limit rect if one is set.
     *
     * @param dX X-delta
     * @param dY Y-delta
     */
    @Override
    public void offset(float dX, float dY) {
        // The delta is shrunk so that the rect lands on the limit border instead of crossing it; a
        // rect wider than the limit still gets shifted by the right-side check.
        if (hasLimitRect) {
            if (this.right + dX > limitRect.right) {
                dX = limitRect.right - this.right;
            } else if (this.left + dX < limitRect.left) {
                dX = limitRect.left - this.left;
            }

            if (this.bottom + dY > limitRect.bottom) {
                dY = limitRect.bottom - this.bottom;
            } else if (this.top + dY < limitRect.top) {
                dY = limitRect.top - this.top;
            }

        }
        super.offset(dX, dY);
        applyConstraints(null);
    }

    /**
     * Moves the rect so that its left-top corner is at the given point.
     *
     * @param newLeft   left of the Rect
     * @param newBottom top of the Rect
     */
    @Override
    public void offsetTo(float newLeft, float newBottom) {
        offsetClamped(newLeft, newBottom);

        applyConstraints(null);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        applyConstraints(null);
    }

    @Override
    public void reset() {
        // Clears every bound and constraint so an object taken from the pool starts like a new
        // one; the parent and limitRect values stay as they were.
        left = top = right = bottom = 0;
        recycled = false;
        minSize = Float.MIN_VALUE;
        hasLimitRect = false;
        hasMinSize = false;
        aspectRatio = null;
        permanent = false;
    }

    /**
     * Applies the left, top, right, bottom to the Rect.
     *
     * @param left   of the Rect
     * @param top    of the Rect
     * @param right  of the Rect
     * @param bottom of the Rect
     */
    @Override
    public void set(float left, float top, float right, float bottom) {
        super.set(left, top, right, bottom);
        applyConstraints(null);
    }

    @Override
    public void setEmpty() {
        super.setEmpty();
        applyConstraints(null);
    }

    /**
     * If rectangles a and b intersect, return true and set this rectangle to that intersection,
     * otherwise return false and do not change this rectangle.
     *
     * @param a the first rect to intersect
     * @param b the second rect to intersect
     * @return true if the rectangles intersect
     */
    @Override
    public boolean setIntersect(RectF a, RectF b) {
        boolean modified = super.setIntersect(a, b);
        applyConstraints(null);
        return modified;
    }

    /**
     * Modify the rectangle coordinates so that left <= right and top <= bottom.
     */
    @Override
    public void sort() {
        super.sort();
        applyConstraints(null);
    }

    /**
     * Returns a pooled integer Rect with all coordinates of this rect rounded.
     *
     * @return the rounded Rect
     */
    public Rect getRounded() {
        // The returned Rect comes from RectPool, so the caller owns it and hands it back to that
        // pool.
        final Rect roundOut = RectPool.obtain();
        super.round(roundOut);
        return roundOut;
    }

    /**
     * Returns a pooled integer Rect set to the smallest boundary that circumscribes this rectangle.
     */
    public Rect getRoundedOut() {
        final Rect roundOut = RectPool.obtain();
        super.roundOut(roundOut);
        return roundOut;
    }

    @Override
    public void union(float left, float top, float right, float bottom) {
        super.union(left, top, right, bottom);
        applyConstraints(null);
    }

    /**
     * Set the rectangle coordinates to the smallest integer coordinates that contains the original rectangle.
     */
    public void snapToPixels() {
        // Floor on left/top and ceil on right/bottom only make the rect bigger; setting it applies
        // the constraints again.
        setIntBounds((int) Math.floor(left), (int) Math.floor(top), (int) Math.ceil(right), (int) Math.ceil(bottom));
    }

    /**
     * If the specified rectangle intersects this one, this modifies this rectangle to be that
     * intersection, otherwise this rectangle is not changed.
     *
     * @param left   of the Rect
     * @param top    of the Rect
     * @param right  of the Rect
     * @param bottom of the Rect
     * @return true if the rectangles intersect
     */
    @Override
    public boolean intersect(float left, float top, float right, float bottom) {
        boolean modified = super.intersect(left, top, right, bottom);
        applyConstraints(null);
        return modified;
    }

    /**
     * Copies the coordinates of the given rect into this one.
     *
     * @param src the rect to copy from
     */
    @Override
    public void set(RectF src) {
        super.set(src);
        applyConstraints(null);
    }

    /**
     * If we are empty, just set to the specified rectangle, otherwise this creates a new rectangle
     * that is the union of this rectangle and the specified rectangle.
     *
     * @param other the rect to union with this one
     */
    @Override
    public void union(RectF other) {
        super.union(other);
        applyConstraints(null);
    }

    /**
     * Copies the coordinates of the given rect into this one.
     *
     * @param src the rect to copy from
     */
    @Override
    public void set(Rect src) {
        super.set(src);
        applyConstraints(null);
    }

    /**
     * Update this rect to enclose itself and the specified point. The resulting
     * rectangle is the smallest rect that contains both the original rectangle and the specified point.
     *
     * @param x The x coordinate of the point to add to the rectangle
     * @param y The y coordinate of the point to add to the rectangle
     */
    @Override
    public void union(float x, float y) {
        super.union(x, y);
        applyConstraints(null);
    }


    /**
     * Returns the height of the rect.
     *
     * @return the height
     */
    public float getHeight() {
        return height();
    }

    /**
     * Returns the top of the rect
     *
     * @return the top
     */
    public float getTop() {
        return top;
    }

    /**
     * Returns the bottom of the rect
     *
     * @return the bottom
     */
    public float getBottom() {
        return bottom;
    }

    /**
     * Returns the width of the rect.
     *
     * @return the width
     */
    public float getWidth() {
        return width();
    }

    /**
     * Returns the left of the rect
     *
     * @return the left
     */
    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    /**
     * Returns true if this rect is not empty.
     *
     * @return true if rect has an area
     */
    public boolean hasArea() {
        return !super.isEmpty();
    }

    /**
     * Transform the {@link MultiRect} through the given {@link CanvasTransformation}.
     *
     * @param src the transformation to apply to the {@link MultiRect}.
     * @return {@code this} for chaining operation calls
     */
    public MultiRect transformBy(CanvasTransformation src) {
        src.mapRect(this);
        return this;
    }

}
