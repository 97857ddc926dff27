/*
 * Leaves every value to subclasses, each deciding whether its picture comes from getIcon or
 * getUri.
 */
package vi;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * A row of a suggestion list: an icon or an image, a title and the name it stands for.
 */
public abstract class MediaItem {
    public abstract Drawable getIcon();

    public abstract Uri getUri();

    public abstract String getTitle();

    public abstract String getName();
}
