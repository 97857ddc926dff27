/*
 * Add-photos screen contract: besides closing, it shows a short toast from a string resource and
 * uses getActivity as the toast's context.
 */
package app.album.picker;

import android.widget.Toast;

import androidx.annotation.StringRes;

import app.base.view.ActivityView;

/**
 * The add-to-album screen: it closes once the contents went into the album.
 */
public interface AddPhotosView extends ActivityView {
    void close();

    default void showToast(@StringRes int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
