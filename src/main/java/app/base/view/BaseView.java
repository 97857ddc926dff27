/*
 * Base screen contract that presenters call: report API results, show the no-connection message,
 * start activities and supply a context, which the default toast uses for a short message.
 */
package app.base.view;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import app.network.error.ApiError;

/**
 * What every presenter may ask of its screen, whether an activity, a fragment or a view.
 */
public interface BaseView {
    void showResult(ApiError error);

    void showNoConnection();

    void launchActivity(Class<? extends AppCompatActivity> activityClass);

    Context getActivity();

    default void showToast(@StringRes int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
