/*
 * Base class for a vertical slider view. onSizeChanged computes the padded content area and a
 * 20dp-wide track centred in it, then renders a white bar with a drop shadow into a pooled bitmap.
 * drawThumb draws that bitmap on the track at a fraction of its height. Touch events turn the
 * finger's y into a fraction from 0 to 1 and hand it to the subclass through setValue. Until the
 * first size change shadowBitmap is null, so drawThumb draws nothing.
 */
package ly.img.android.pesdk.ui.widgets.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ly.img.android.pesdk.utils.BitmapPool;

import app.geometry.MultiRect;

public abstract class AbstractColorSlider extends View {

  private final Paint bitmapPaint;
  protected final RectF contentRect;
  protected final RectF sliderRect;
  protected final float density;
  protected Bitmap shadowBitmap;

  public AbstractColorSlider(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AbstractColorSlider(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    bitmapPaint = new Paint();
    bitmapPaint.setFilterBitmap(true);
    contentRect = new RectF();
    sliderRect = new RectF();
    density = getResources().getDisplayMetrics().density;
  }

  /**
   * The bitmap is padded by the blur on each side, and vertically also by the shadow offset, so
   * the shadow is not clipped. At density 2: blur 6, offset 4, bar 8; with a content width of 100
   * the bitmap is 112 x 28 and the bar spans y 10 to 18.
   */
  private void buildShadow() {
    float sliderOuterBlur = 3 * density;
    float shadowOffset = 2 * density;

    float contentWidth = contentRect.width();
    float barHeight = 4 * density;

    float bitmapWidth = contentRect.width() + sliderOuterBlur * 2;
    float bitmapHeight = barHeight + (sliderOuterBlur + shadowOffset) * 2;

    Paint shadowPaint = new Paint();

    shadowPaint.setAntiAlias(true);
    shadowPaint.setStyle(Paint.Style.FILL);
    shadowPaint.setColor(0xFFFFFFFF);
    shadowPaint.setShadowLayer(sliderOuterBlur, 0, shadowOffset, 0x7F000000);

    MultiRect rect = MultiRect.obtainWithBounds(
        sliderOuterBlur,
        (bitmapHeight - barHeight) / 2,
        contentWidth + sliderOuterBlur,
        (bitmapHeight + barHeight) / 2
    );

    shadowBitmap = BitmapPool.getInstance().obtain((int) Math.ceil(bitmapWidth),
        (int) Math.ceil(bitmapHeight), Bitmap.Config.ARGB_8888);
    // A bitmap from the pool may still hold earlier pixels, so it is cleared to transparent before
    // drawing.
    shadowBitmap.eraseColor(0);

    Canvas shadowCanvas = new Canvas(shadowBitmap);

    shadowCanvas.drawRect(rect, shadowPaint);
    rect.recycle2();
  }

  @Override
  protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    float left = getPaddingLeft();
    float top = getPaddingTop();
    float right = w - getPaddingRight();
    float bottom = h - getPaddingBottom();

    contentRect.set(left, top, right, bottom);

    float sliderWidth = 20 * density;

    // Centres the track horizontally. With a content width of 100 at density 2 the track is 40
    // wide, starting 30 in from the left.
    sliderRect.set(
        contentRect.left + (contentRect.width() - sliderWidth) / 2,
        contentRect.top,
        contentRect.right - (contentRect.width() - sliderWidth) / 2,
        contentRect.bottom
    );
    // buildShadow reads contentRect's width, so it must run after contentRect is set above.
    buildShadow();
  }

  /**
   * Be careful! You MUST not transform your canvas before you pass it here!
   */
  protected void drawThumb(final Canvas canvas, final float val) {
    if (shadowBitmap != null) {

      // A val of 0 puts the bitmap's centre on the track top and 1 on its bottom.
      float yPos = sliderRect.top + sliderRect.height() * val - shadowBitmap.getHeight() / 2f;
      float xPos = sliderRect.centerX() - shadowBitmap.getWidth() / 2;

      canvas.drawBitmap(shadowBitmap, xPos, yPos, bitmapPaint);
    }
  }

  protected abstract void setValue(final float val);

  @Override
  public boolean onTouchEvent(final MotionEvent event) {

    // Gives the fraction of the track height. With the track top at 10 and height 200, y 60 gives
    // 0.25; values outside the track are clamped to 0 or 1.
    float selectedHue = (event.getY() - sliderRect.top) / (float) sliderRect.height();

    if (selectedHue < 0) {
      selectedHue = 0;
    } else if (selectedHue > 1) {
      selectedHue = 1;
    }

    setValue(selectedHue);

    // Every event is consumed, so the view keeps receiving the move events of the gesture.
    return true;
  }
}
