package app.base.view;

import android.content.Context;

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
}
