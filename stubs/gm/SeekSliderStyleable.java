// Stand-in for the photo editor SDK's styleable attributes of its list and title bar widgets (its R.styleable).
package gm;

import com.elmera.android.R;

public final class SeekSliderStyleable {
    public static final int[] HorizontalListView = R.styleable.ImglyHorizontalListView;
    public static final int HorizontalListView_animated = R.styleable.ImglyHorizontalListView_imglyAnimated;
    public static final int[] titleBar = R.styleable.ImglyTitleBar;
    public static final int titleBarTabContent = R.styleable.ImglyTitleBar_imglyTabContent;

    private SeekSliderStyleable() {
    }
}
