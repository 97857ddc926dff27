/*
 * Shows a static not-found screen with no presenter; its layout is bound to this activity so it
 * can call openManualSerialEntry.
 */
package com.elmera.app.ui.setup.existing.monumentnotfound;

import android.os.Bundle;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivityMonumentNotFoundBinding;
import com.elmera.android.R;
import com.elmera.app.ui.setup.manualserialentry.ManualSerialEntryActivity;
import dagger.android.AndroidInjection;

public class MonumentNotFoundActivity extends BaseActivity<ActivityMonumentNotFoundBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Binding the activity itself lets the layout's button invoke openManualSerialEntry.
        binding.setActivity(this);
    }

    public void openManualSerialEntry() {
        // Launches manual serial entry without calling finish, so this screen stays beneath it.
        launchActivity(ManualSerialEntryActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_monument_not_found;
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter, so null is returned.
        return null;
    }
}
