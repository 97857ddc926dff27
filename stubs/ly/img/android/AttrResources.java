// Stand-in for the photo editor SDK's theme attributes (its R.attr).
package ly.img.android;

import com.elmera.android.R;

public final class AttrResources {
    public static final int backgroundColorAttr = R.attr.imglyBackgroundColor;

    private AttrResources() {
    }
}
