package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import resources.DefaultResourceIds;
import resources.SeekSliderStyleable;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.constant.ViewState;
import ly.img.android.pesdk.backend.views.abstracts.StateView;
import ly.img.android.pesdk.utils.MathUtils;

/**
 * The SeekBar is a Slider than represents a value within the defined max/min range.
 */
public class SeekSlider extends StateView {
  /** Default color of the active progress line. */
  private static final int DEFAULT_ACTIVE_COLOR = Color.argb(255, 51, 181, 229);
  /**
   * Reused by onDraw for every bar segment so drawing allocates no new rectangle per frame.
   */
  final RectF bounds = new RectF();
  private final int inactiveColor;
  private final int activeColor;
  private final float thumbHalfWidth;
  private final float thumbHalfHeight;
  private final float barPadding;
  private final float horizontalPadding;
  // The thumb images (up/down).
  private Bitmap thumbBitmap;
  private Bitmap thumbPressedBitmap;
  /**
   * Half-width in pixels of the dead zone around the snap line; at density 2 it is 20 px, so any
   * touch within 20 px of the line lands exactly on the snap value.
   */
  private int snapThreshold = Math.round(density * 10);
  private OnSeekChangeListener onSeekChangeListener;
  // Paint to draw the lines and circle.
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  // Tracking touches.
  private boolean isDragging;
  private boolean isTracking;
  // Percentage which is represented by the top progress line.
  private float percentageProgress = 0f;
  private int touchSlop; // Slop for touch
  // Initial touch coordinates.
  private float touchX;
  // ID of the currently tracked pointer (if multi-touch).
  private int activePointerId = 0xFF;
  private float min;
  private float max;
  /**
   * Stored by setSteps but not read by any of the conversion or drawing code here.
   */
  private int steps = -1;
  // value to indicate the position of the snapping line in the range
  private Float snapValue = null;
  // Value at which the active progress line starts
  private float neutralStartPoint = 0f;
  // Null if no tool tip should be drawn
  public ValueFormatter valueFormatter = null;
  private BalloonTextView tooltip = null;
  private Rect leftGestureRect = new Rect();
  private Rect rightGestureRect = new Rect();
  private List<Rect> gestureExclusionRects = new ArrayList<>();

  /**
   * Instantiate a new SeekBar.
   *
   * @param context The context
   * @param attrs   The attributes of the XML tag which is inflating the view.
   */
  public SeekSlider(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Instantiate a new SeekBar.
   *
   * @param context      The context
   * @param attrs        The attributes of the XML tag which is inflating the view.
   * @param defStyleAttr An attribute in the current theme that contains a reference to a style
   *                     resource that supplies default values for the view. Can be 0 to not look
   *                     for defaults.
   */
  public SeekSlider(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Must be recycled before leaving the constructor; every attribute is read before the recycle
    // call below.
    TypedArray a = context.obtainStyledAttributes(attrs, SeekSliderStyleable.SEEK_SLIDER, defStyleAttr, 0);

    ImageSource thumbTextureSource = ImageSource.create(a.getResourceId(
        SeekSliderStyleable.SEEK_SLIDER_THUMB, DefaultResourceIds.SEEK_SLIDER_THUMB));
    thumbBitmap = thumbTextureSource.getBitmap(new ViewState(
        android.R.attr.state_enabled
    ));
    thumbPressedBitmap = thumbTextureSource.getBitmap(new ViewState(
        android.R.attr.state_enabled, android.R.attr.state_pressed
    ));

    min = a.getFloat(SeekSliderStyleable.SEEK_SLIDER_MIN, -100f);
    max = a.getFloat(SeekSliderStyleable.SEEK_SLIDER_MAX, 100f);

    inactiveColor = a.getColor(SeekSliderStyleable.SEEK_SLIDER_INACTIVE_COLOR, Color.GRAY);
    activeColor = a.getColor(SeekSliderStyleable.SEEK_SLIDER_ACTIVE_COLOR, DEFAULT_ACTIVE_COLOR);

    a.recycle();
    // The thumb half size comes from the unpressed bitmap and is also used for the pressed one, so
    // both images should share one size.
    thumbHalfWidth = thumbBitmap.getWidth() * 0.5f;
    thumbHalfHeight = thumbBitmap.getHeight() * 0.5f;
    barPadding = 2f * density;
    // Insetting the track by half a thumb keeps the thumb fully inside the view at 0% and 100%.
    horizontalPadding = thumbHalfWidth;
    setFocusable(true);
    setFocusableInTouchMode(true);

    // Movements up to this many pixels after touching the thumb do not start a drag.
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  private void requestParentNoIntercept() {
    // Keep the parent from intercepting the following touch events.
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
  }

  /***
   * Returns the max of the slider in the units of the slider
   *
   * @return The max of the slider
   */
  public float getMax() {
    return max;
  }

  /**
   * Sets the max of the slider in the units of the slider
   *
   * @param max The max of the slider
   */
  public void setMax(float max) {
    this.max = max;
  }

  /***
   * Returns the min of the slider in the units of the slider
   *
   * @return The min of the slider
   */
  public float getMin() {
    return min;
  }

  /**
   * Sets the min of the slider in the units of the slider
   *
   * @param min The min of the slider
   */
  public void setMin(float min) {
    this.min = min;
  }

  /**
   * Sets {min} as the lowest value that can be selected on the slider, and {max} as the highest
   *
   * @param min The lowest value that can be selected on the slider
   * @param max The highest value that can be selected on the slider
   */
  public void setRange(float min, float max) {
    this.min = min;
    this.max = max;
  }

  /**
   * Returns the value at which the active progress line starts.
   *
   * @return The neutral start point
   */
  public float getNeutralStartPoint() {
    return neutralStartPoint;
  }

  /**
   * Sets the value in the units of the slider at which the active progress line starts.
   *
   * @param neutralStartPoint The neutral start point
   */
  public void setNeutralStartPoint(float neutralStartPoint) {
    this.neutralStartPoint = neutralStartPoint;
  }

  /**
   * This sets the listener to be notified upon selections changed.
   *
   * @param onSeekChangeListener The new selection change listener
   */
  public void setOnSeekBarChangeListener(final OnSeekChangeListener onSeekChangeListener) {
    this.onSeekChangeListener = onSeekChangeListener;
  }

  /**
   * Hit test for starting a drag: only a touch within half a thumb width of the thumb centre
   * begins tracking.
   */
  private boolean isTouchOnThumb(float x) {
    return isNearThumb(x, percentageProgress);
  }

  private boolean isNearThumb(float x, float percentage) {
    return Math.abs(x - valueToX(percentage)) <= thumbHalfWidth;
  }

  /**
   * Draw the slider.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float tmpStrokeSize = density * 1f;
    // Start of the active line; setting the neutral point to min makes the active line grow from
    // the left edge.
    final int zeroX = valueToX(valueToPercentage(neutralStartPoint));
    final int zeroX2 = valueToX(valueToPercentage(0f));
    final int snapX;

    if (snapValue == null) {
      snapX = zeroX2;
    } else {
      snapX = valueToX(valueToPercentage(snapValue));

    }
    final int minX = valueToX(valueToPercentage(min));
    final int maxX = valueToX(valueToPercentage(max));

    // Inactive track left of the snap line; when a snap value is set and the line is not at the
    // right end, one stroke width is left empty as a visible gap marking the snap position.
    bounds.set(
        horizontalPadding,
        (int) ((getHeight() - barPadding) * 0.5f),
        snapX
            - ((snapValue != null && snapX < maxX - tmpStrokeSize * 2) ? tmpStrokeSize : 0),
        (int) ((getHeight() + barPadding) * 0.5f)
    );
    paint.setColor(inactiveColor);
    canvas.drawRect(bounds, paint);

    // Inactive track right of the snap line, with the same one-stroke gap unless the line sits at
    // the left end.
    bounds.set(
        tmpStrokeSize * ((snapValue != null && snapX > minX + tmpStrokeSize * 2) ? 1 : 0) + snapX,
        (int) ((getHeight() - barPadding) * 0.5f),
        getWidth() - horizontalPadding,
        (int) ((getHeight() + barPadding) * 0.5f)
    );
    canvas.drawRect(bounds, paint);

    // The active segment runs between the neutral point and the thumb in either direction, so
    // values below the neutral point fill leftwards.
    if (zeroX < valueToX(percentageProgress)) {
      bounds.left = zeroX +
          (snapValue != null && snapX > minX + tmpStrokeSize * 2 ? tmpStrokeSize : 0);
      bounds.right = valueToX(percentageProgress);
    } else {
      bounds.right = zeroX -
          (snapValue != null && snapX < maxX - tmpStrokeSize * 2 ? tmpStrokeSize : 0);
      bounds.left = valueToX(percentageProgress);
    }

    paint.setColor(activeColor);
    canvas.drawRect(bounds, paint);
    // Draw thumbs
    drawThumb(valueToX(percentageProgress), isTracking, canvas);
  }

  /**
   * Draws the thumb bitmap, vertically centered in the canvas.
   *
   * @param centerX The x position of the thumb center in pixels.
   * @param pressed Is the thumb currently in "pressed" state?
   * @param canvas  The canvas to draw upon.
   */
  private void drawThumb(float centerX, boolean pressed, Canvas canvas) {
    canvas.drawBitmap(
        pressed ? thumbPressedBitmap : thumbBitmap,
        centerX - thumbHalfWidth,
        canvas.getHeight() * 0.5f - thumbHalfHeight,
        paint
    );
  }

  /**
   * Convert value to x position.
   *
   * @param normalizedValue The normalized value.
   * @return The x value in pixels.
   */

  private int valueToX(float normalizedValue) {
    // Usable track width; for a 300 px view with a 20 px thumb half-width this is 260 px.
    final int width = Math.round(getWidth() - horizontalPadding * 2);
    if (snapValue == null) {
      return (int) (normalizedValue * width + horizontalPadding);
    } else {
      final float normalizedSnapValue = getNormalizedSnapValue();
      final float snapX = width * normalizedSnapValue; // position of the snap value
      final float rel = normalizedValue - normalizedSnapValue; // relative position to snap_val
      // With a snap value the track is split in two, and each side is scaled into its half minus
      // snapThreshold, so the dead zone in xToPercentage maps back onto the snap line.
      if (rel > 0) {
        // Draw positive side (after snap value)
        return (int) (( // positive value
            rel / (1f - normalizedSnapValue) * (width - snapX - snapThreshold) + // scales value
                horizontalPadding + snapX // Moved to the correct position right
                + snapThreshold) // Moved by padding between snap_line
        );
      } else if (rel < 0 && normalizedSnapValue > 0) {
        // Draw negative side (before snap_threshold)
        return (int) (( // negative value
            rel / normalizedSnapValue * (snapX - snapThreshold) + // scales value
                horizontalPadding + snapX // Moved to the correct position right
                - snapThreshold) // Moved by padding between snap_line
        );
      } else {
        // Draw perfect snap line
        return (int) (snapX + horizontalPadding);
      }
    }
  }

  /**
   * Call this when a pointer goes up to pick a new pointer.
   *
   * @param event touch event
   */
  private void handlePointerUp(MotionEvent event) {

    // The action index bits say which pointer left; the new active pointer is taken from the other
    // of the first two indices.
    int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    int pointerId = event.getPointerId(pointerIndex);

    if (pointerId == activePointerId) {
      // This was our active pointer going up. Choose a new
      // active pointer and adjust accordingly.
      int newPointerIndex = pointerIndex == 0 ? 1 : 0;
      touchX = event.getX(newPointerIndex);
      activePointerId = event.getPointerId(newPointerIndex);
    }
  }

  /**
   * Convert x position to percentage.
   *
   * @param xPos The x position in pixels.
   * @return The percentage value.
   */
  private float xToPercentage(final float xPos) {
    // A view no wider than its padding has no track, so every position maps to 0 and a zero width
    // is never divided by.
    if (getWidth() <= horizontalPadding * 2) {
      return 0f;
    }
    if (snapValue == null) {
      // Remove padding
      final int width = Math.round(getWidth() - horizontalPadding * 2);

      // Clamp into [0,1]
      return Math.min(
          1.0f, Math.max(0.0f, (xPos - horizontalPadding) / width)
      );
    } else {
      // Remove padding
      final int width = Math.round(getWidth() - horizontalPadding * 2);
      final float x = xPos - horizontalPadding; // remove padding
      final float normalizedSnapValue = getNormalizedSnapValue();
      final float snapX = width * normalizedSnapValue; // position of the snap value
      final float rel = x - snapX; // relative position to snap_val

      // Touches inside the dead zone return the snap value exactly, which makes the snap line easy
      // to hit.
      if (Math.abs(rel) < snapThreshold) {
        // Snap to default line
        return normalizedSnapValue;
      } else {
        // Pad with snap_threshold
        final float paddedRel = rel + (rel > 0 ? -snapThreshold : snapThreshold);

        if (paddedRel > 0) {
          // Calculate positive side (after snap value)
          return Math.min(
              1.0f, Math.max(0.0f, normalizedSnapValue +
                      paddedRel / (width - snapX - snapThreshold) *
                          (1f - normalizedSnapValue)
              )
          );
        } else {
          // Calculate negative side (before snap value)
          return Math.min(
              1.0f, Math.max(0.0f, normalizedSnapValue +
                      paddedRel / (snapX - snapThreshold) *
                          normalizedSnapValue
              )
          );
        }
      }
    }
  }

  /**
   * Converts a value of the slider to a float which is 0 if the value == min and which is 1 if
   * the value == max.
   *
   * @param value the value of [min, max] to converts
   * @return the converted value
   */
  private float valueToPercentage(float value) {
    value = MathUtils.clamp(value, min, max);
    // A zero-width range (min == max) gives 0 instead of dividing by zero; values outside the
    // range are clamped first, so the result is always in [0,1].
    return 0f == (max - min) ? 0f : ((value - min) / (max - min));
  }

  private void setNormalizedValue(float value) {
    // Only the lower bound is enforced here; xToPercentage already caps at 1.
    value = Math.max(0, value);
    percentageProgress = value;
    invalidate();
  }

  /**
   * Shows the formatted value as tooltip, or removes the tooltip.
   *
   * @param show true to show the tooltip if a value formatter is set
   */
  public void updateTooltip(boolean show) {
    // Held locally so a null tooltip is created once and then reused until hidden.
    BalloonTextView tip = tooltip;
    final String text;
    if (show && valueFormatter != null) {
      text = valueFormatter.format(getValue());
    } else {
      text = null;
    }

    if (text != null) {
      if (tip == null) {
        tip = BalloonTextView.Companion.createBalloonFor(this);
        tooltip = tip;
      }
      // The tooltip follows the thumb's current x position.
      tip.showText(text, valueToX(percentageProgress), 0);
    } else {
      if (tip != null) {
        tip.detach();
        tooltip = null;
      }
    }
  }

  /**
   * Sets the value of the slider in the units of the slider.
   *
   * @param value The value of the slider in the units of the slider
   */
  public void setValue(float value) {
    // The value is clamped into [min, max]; a later setRange does not recompute the stored
    // percentage, so getValue then reports the old fraction in the new range.
    percentageProgress = valueToPercentage(value);
    invalidate();
  }

  private float percentageToValue(float percentageProgress) {
    return min + percentageProgress * (max - min);
  }

  /**
   * Returns the value of the slider in the units of the slider.
   *
   * @return The value of the slider in the units of the slider
   */
  public float getValue() {
    return percentageToValue(percentageProgress);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // On Android 10 and higher, exclude the system gesture edges from the slider
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // System gesture edges (back swipes) would otherwise take drags near the screen edges away
      // from the slider; the areas are rebuilt on every layout to match the current size.
      Insets insets = getRootView().getRootWindowInsets().getSystemGestureInsets();

      leftGestureRect.set(0, 0, insets.left, getHeight());
      rightGestureRect.set(getWidth() - insets.right, 0, getWidth(), getHeight());

      gestureExclusionRects.clear();
      gestureExclusionRects.add(leftGestureRect);
      gestureExclusionRects.add(rightGestureRect);
      setSystemGestureExclusionRects(gestureExclusionRects);
    }

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 200;
    // Height defaults to the thumb height and is only ever shrunk by the parent's limit, never
    // grown.
    int height = thumbBitmap.getHeight();

    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
      width = MeasureSpec.getSize(widthMeasureSpec);
    }

    if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
      height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
    }

    setMeasuredDimension(width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }

    switch (event.getAction() & MotionEvent.ACTION_MASK) {

      case MotionEvent.ACTION_DOWN:
        // Remember where the motion event started
        activePointerId = event.getPointerId(event.getPointerCount() - 1);
        touchX = event.getX(event.findPointerIndex(activePointerId));
        isTracking = isTouchOnThumb(touchX);
        if (isTracking) {
          setPressed(true);
          invalidate();
          beginDragging();
          updateFromEvent(event);
          requestParentNoIntercept();
        } else {
          // Touches off the thumb go to the default view handling and do not move the value.
          return super.onTouchEvent(event);
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (isTracking) {
          if (isDragging) {
            // Calculate how far the touch event has gone since start.
            updateFromEvent(event);
          } else {
            final float x = event.getX(event.findPointerIndex(activePointerId));
            if (Math.abs(x - touchX) > touchSlop) {
              // Set dragging when the user tries to move.
              setPressed(true);
              invalidate();
              beginDragging();
              updateFromEvent(event);
              // The touch started on the thumb, so the input is now for this seek bar only.
              requestParentNoIntercept();
            }
          }

          if (onSeekChangeListener != null) {
            onSeekChangeListener.onSeekValueChanged(this, percentageToValue(percentageProgress));
          }
        }
        // The tooltip is refreshed on every move, not only while tracking.
        updateTooltip(true);
        break;
      case MotionEvent.ACTION_UP:
        if (isDragging) {
          updateFromEvent(event);
          endDragging();
          setPressed(false);
        } else {
          // Treat a tap like a short drag so the value jumps to the touch position.
          beginDragging();
          updateFromEvent(event);
          endDragging();
        }
        isTracking = false;
        updateTooltip(false);
        invalidate();

        // On release the final value is reported first, then completion, so listeners get the last
        // value before onSeekFinished.
        if (onSeekChangeListener != null) {
          final float value = percentageToValue(percentageProgress);
          onSeekChangeListener.onSeekValueChanged(this, value);
          onSeekChangeListener.onSeekFinished(this, value);
        }
        break;
      // A cancel keeps the last value and does not notify the listener.
      case MotionEvent.ACTION_CANCEL:
        if (isDragging) {
          endDragging();
          setPressed(false);
        }
        updateTooltip(false);
        invalidate();
        break;
      case MotionEvent.ACTION_POINTER_UP:
        handlePointerUp(event);
        invalidate();
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        final int index = event.getPointerCount() - 1;
        touchX = event.getX(index);
        activePointerId = event.getPointerId(index);
        invalidate();
        break;
    }
    return true;
  }

  private void updateFromEvent(MotionEvent event) {
    final float x = event.getX(event.findPointerIndex(activePointerId));
    setNormalizedValue(xToPercentage(x));
  }


  private float getNormalizedSnapValue() {
    // The snap value is clamped into the range first, so a snap value outside [min, max] pins the
    // split to an end of the track.
    return valueToPercentage(MathUtils.clamp(snapValue, min, max));
  }

  public interface OnSeekChangeListener {
    void onSeekValueChanged(SeekSlider seekBar, float value);

    void onSeekFinished(SeekSlider seekBar, float value);
  }

  /**
   * Formats a value of the slider for the tooltip.
   */
  public interface ValueFormatter {
    String format(float value);
  }

  void beginDragging() {
    isDragging = true;
  }

  void endDragging() {
    isDragging = false;
  }

  public Float getSnapValue() {
    return snapValue;
  }

  public void setSnapValue(Float snapValue) {
    this.snapValue = snapValue;
  }

  public float getPercentageProgress() {
    return percentageProgress;
  }

  /**
   * Sets the fraction directly without clamping or a redraw; callers must keep it in [0,1] and
   * call invalidate themselves.
   */
  public void setPercentageProgress(float percentageProgress) {
    this.percentageProgress = percentageProgress;
  }

  public void setSteps(int steps) {
    this.steps = steps;
  }
}
