package app.util;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Helper util class to access the Glide image loader, either as the singleton instance or as a
 * request manager.
 */
public final class GlideProvider {

    /**
     * Returns the shared Glide singleton for the context.
     */
    public static Glide getGlide(Context context) {
        return Glide.get(context);
    }

    /**
     * The casts require Glide to return ImageRequestManager; otherwise a ClassCastException is
     * thrown.
     */
    public static ImageRequestManager withContext(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    public static ImageRequestManager withView(View view) {
        return (ImageRequestManager) Glide.with(view);
    }

    public static ImageRequestManager withFragment(Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    public static ImageRequestManager withFragmentActivity(FragmentActivity fragmentActivity) {
        return (ImageRequestManager) Glide.with(fragmentActivity);
    }
}
