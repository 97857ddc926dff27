package ly.img.android.pesdk.backend.model.state;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.layer.ColorPipetteLayer;
import ly.img.android.pesdk.backend.layer.base.Layer;
import ly.img.android.pesdk.utils.DelayedEnumDispatcher;

/**
 * Model for the color pipette.
 */
public class ColorPipetteState extends AbsUILayerState implements DelayedEnumDispatcher.EnumCallback<Enum<?>> {
    /**
     * The number of frames a color transition is spread over; each step moves one tenth of the
     * way.
     */
    private static int smoothingSteps = 10;
    public static final Parcelable.Creator<ColorPipetteState> CREATOR = new Parcelable.Creator<ColorPipetteState>() {
        @Override
        public ColorPipetteState createFromParcel(Parcel in) {
            return new ColorPipetteState(in);
        }

        @Override
        public ColorPipetteState[] newArray(int size) {
            return new ColorPipetteState[size];
        }
    };

    private final AtomicBoolean needsUpdate = new AtomicBoolean(true);
    /**
     * -1 marks that no position has been set yet. setPosition never stores a negative value.
     */
    private float positionX = -1;
    private float positionY = -1;
    private int targetColor = 0x00_000000;
    private int currentColor = 0x00_000000;
    private int sampledColor = 0x00_000000;

    private final Lock writeLock = new ReentrantLock();
    private final Lock readLock = new ReentrantLock();
    private Bitmap latestBitmap = null;
    private Bitmap previousBitmap = null;
    /**
     * Calls back onEnumEvent once each scheduled delay has passed.
     */
    private final DelayedEnumDispatcher<Enum<?>> smoothAnimator = new DelayedEnumDispatcher<Enum<?>>(null).addCallback(this);

    /**
     * Constructor
     */
    public ColorPipetteState() {
    }

    /**
     * Set the position of this color pipette. Negative values are clamped to zero.
     *
     * @param x The x position of the pipette.
     * @param y The y position of the pipette.
     */
    public void setPosition(float x, float y) {
        positionX = x < 0 ? 0 : x;
        positionY = y < 0 ? 0 : y;
        // 0 is a valid clamped position, but hasPosition treats 0 on either axis as unset.
        onKeyChanged("ColorPipetteState.POSITION");
    }

    /**
     * Update the internal buffer with the new bitmap pixel buffer argument.
     *
     * @param colors The pixel colors; the center one is stored as sampled color
     * @param width  The width of the bitmap
     * @param height The height of the bitmap
     */
    public void updateBitmap(int[] colors, int width, int height) {
        // The write lock serializes producers. Readers only contend on readLock, during the swap.
        writeLock.lock();

        // Reuses the bitmap from two updates ago when its size matches, so at most two bitmaps are
        // in use at once.
        Bitmap bitmap = (previousBitmap != null) &&
                (previousBitmap.getWidth() == width) && (previousBitmap.getHeight() == height) ?
                previousBitmap : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // The middle element of the buffer, for example index 4 of 9 colors or index 4 of 10. An
        // empty array throws here.
        sampledColor = colors[(colors.length - 1) / 2];

        bitmap.setPixels(colors, 0, width, 0, 0, width, height);

        // The swap waits while a reader holds the bitmap from acquireBitmap, so a bitmap is never
        // replaced while being read.
        readLock.lock();
        previousBitmap = latestBitmap;
        latestBitmap = bitmap;
        readLock.unlock();


        writeLock.unlock();
    }

    /**
     * Call this method to reset the smooth color function to the target color
     */
    public void resetSmoothColor() {
        currentColor = targetColor;
        onKeyChanged("ColorPipetteState.SMOOTH_COLOR");
    }

    @Override
    public void onEnumEvent(Enum type) {
        if (isCurrentLayer()) {
            currentColor = targetColor;
            onKeyChanged("ColorPipetteState.COLOR");
        }
    }

    /**
     * Get read lock and return the acquired pixels
     *
     * @return null or a Bitmap to read pixels from
     */
    public Bitmap acquireBitmap() {
        // The lock stays held after return; every call must be paired with releaseBitmap on the
        // same thread.
        readLock.lock();
        return latestBitmap;
    }

    /**
     * Smoothly animate the current displayed color toward the given target color.
     */
    protected void smoothToColor(int target) {
        // Sampled colors are forced to be opaque.
        target |= 0xFF_000000;
        int a_c = Color.alpha(currentColor);
        int a_t = Color.alpha(target);

        int r_c = Color.red(currentColor);
        int r_t = Color.red(target);
        int g_c = Color.green(currentColor);
        int g_t = Color.green(target);
        int b_c = Color.blue(currentColor);
        int b_t = Color.blue(target);
        // With 10 steps, mix is 0.1. For example, red moving from 0 to 255 becomes round(25.5) =
        // 26.
        float mix = 1f / smoothingSteps;

        currentColor = Color.argb(
                Math.round(a_c * (1 - mix) + a_t * mix + 0.001f),
                Math.round(r_c * (1 - mix) + r_t * mix),
                Math.round(g_c * (1 - mix) + g_t * mix),
                Math.round(b_c * (1 - mix) + b_t * mix)
        );

        if (targetColor != target) {
            targetColor = target;
            onKeyChanged("ColorPipetteState.COLOR");
        }

        // The change event keeps firing until the color reaches its target.
        if (target != currentColor) {
            onKeyChanged("ColorPipetteState.SMOOTH_COLOR");
        }
        // Integer math: 10 * 1000 / 60 = 166 ms before onEnumEvent runs.
        smoothAnimator.delay(smoothingSteps * 1000 / 60);
    }

    protected ColorPipetteState(Parcel in) {
        super(in);
    }

    /**
     * Set the flag for #consumeUpdate()
     */
    public void requestUpdate() {
        needsUpdate.set(true);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Start to animate smoothly toward the new sampled color.
     */
    public void smoothToSampledColor() {
        smoothToColor(sampledColor);
    }

    /**
     * Release the #latestBitmap from read.
     */
    public void releaseBitmap() {
        // Must be called by the thread that called acquireBitmap; unlocking otherwise throws.
        readLock.unlock();
    }

    @Override
    protected Layer createLayer() {
        return new ColorPipetteLayer(getStateHandler());
    }

    @Override
    public String getLayerName() {
        return null;
    }

    @Override
    public boolean isColorSource() {
        return true;
    }

    @Override
    public Integer getShowStateId() {
        return 2;
    }

    /**
     * True if the internal needsUpdate update flag is set to true but set it to false.
     *
     * @return returns if the need update flag was set
     */
    public boolean consumeUpdate() {
        // Atomically reads and clears the flag, so only one caller sees each requested update.
        return needsUpdate.compareAndSet(true, false);
    }

    /**
     * Getter for #targetColor
     *
     * @return The color that is aim if the current position is tapped
     */
    public int getTargetColor() {
        return targetColor;
    }

    /**
     * Getter for #positionX
     *
     * @return The x position of the color pipette
     */
    public float getPositionX() {
        return positionX;
    }

    /**
     * Getter for #positionY
     *
     * @return The y position of the color pipette
     */
    public float getPositionY() {
        return positionY;
    }

    /**
     * Getter for #currentColor
     *
     * @return The smoothed and animated color that is color of the color pipette representation.
     */
    public int getCurrentColor() {
        return currentColor;
    }

    /**
     * True if the there are set a position for the color picker
     *
     * @return Return if there is a position set.
     */
    public boolean hasPosition() {
        // Strictly positive on both axes, so a position clamped to 0 counts as no position.
        return positionX > 0 && positionY > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
