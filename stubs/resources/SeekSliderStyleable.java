// Stand-in for the photo editor SDK's styleable attributes of its seek slider (its R.styleable).
package resources;

import com.elmera.android.R;

public final class SeekSliderStyleable {
    public static final int[] SEEK_SLIDER = R.styleable.ImglySeekSlider;
    public static final int SEEK_SLIDER_THUMB = R.styleable.ImglySeekSlider_imglyThumb;
    public static final int SEEK_SLIDER_MIN = R.styleable.ImglySeekSlider_imglyMin;
    public static final int SEEK_SLIDER_MAX = R.styleable.ImglySeekSlider_imglyMax;
    public static final int SEEK_SLIDER_INACTIVE_COLOR = R.styleable.ImglySeekSlider_imglyInactiveColor;
    public static final int SEEK_SLIDER_ACTIVE_COLOR = R.styleable.ImglySeekSlider_imglyActiveColor;

    private SeekSliderStyleable() {
    }
}
