/*
 * Loads a drawable by resource id, preferring the AppCompat path and falling back to
 * ResourcesCompat. getDrawable uses one context for both roles and takes an optional theme, while
 * getDrawableWithContext separates the calling context from the context that owns the resource and
 * passes no theme.
 */
package glide.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import compat.ResourceCompat;

public final class ThemedDrawables {
    /**
     * Shared by all callers and turned off for the rest of the process once the AppCompat path's
     * classes prove absent; volatile makes that change visible across threads.
     */
    private static volatile boolean appCompatEnabled = true;

    public static Drawable getDrawable(Context context, int drawableResId,
                                 Resources.Theme theme) {
        return loadDrawable(context, context, drawableResId, theme);
    }

    public static Drawable getDrawableWithContext(Context callerContext, Context contentOwner,
                                                int drawableResId) {
        return loadDrawable(callerContext, contentOwner, drawableResId, /*theme*/ null);
    }

    private static Drawable loadDrawable(Context callerContext, Context contentOwner,
                                         int drawableResId,  Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return loadFromAppCompat(contentOwner, drawableResId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Disables the AppCompat path for all later calls; this call then continues to the
            // ResourcesCompat fallback.
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // Use the caller context to determine if it's an external resource.
            if (!callerContext.getPackageName().equals(contentOwner.getPackageName())) {
                return ContextCompat.getDrawable(contentOwner, drawableResId);
            } else {
                // For the caller's own package, the failure is real, so it propagates unchanged.
                throw e;
            }
        } catch (Resources.NotFoundException e) {
            // Ignored; handled by the fallback below.
        }
        // Fall back to non-AppCompat version.
        return loadFromResources(contentOwner, drawableResId, theme != null ? theme : contentOwner.getTheme());
    }

    /**
     * Reached when AppCompat is disabled, when it threw NotFoundException, or when it returned
     * without a result; if no theme was given, the owner context's theme is used.
     */
    private static Drawable loadFromResources(Context context, int drawableResId,
                                              Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), drawableResId, theme);
    }

    private static Drawable loadFromAppCompat(Context context,
                                              int drawableResId, Resources.Theme theme) {
        // Wrapping the context in a ContextThemeWrapper is how an explicit theme gets applied,
        // since this lookup takes only a context and an id.
        return ResourceCompat.getDrawable(theme != null
                ? new ContextThemeWrapper(context, theme) : context,
                drawableResId);
    }
}
