/*
 * Resolves a theme attribute against a view's context to a colour int.
 */
package theme;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colours of the view's theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * The colour a theme attribute (e.g. colorControlNormal) resolves to in the view's theme, or 0
     * when the theme doesn't set it.
     */
    public static int getThemeColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // If the attribute points at a colour resource or selector, that resource is loaded and
        // its default colour is used; otherwise the raw data holds the colour itself.
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(view.getContext(), value.resourceId).getDefaultColor();
        }
        return value.data;
    }
}
