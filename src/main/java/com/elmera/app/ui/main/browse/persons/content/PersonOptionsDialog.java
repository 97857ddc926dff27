/*
 * A bottom sheet of person actions that calls straight back into the PersonContentActivity it is
 * shown from. The first panel renames, the third confirms faces and the second deletes. Each click
 * dismisses the sheet before calling the host, so the sheet is gone by the time the next screen or
 * the delete starts. The injected UserStatus only decides whether the confirm panel shows.
 */
package com.elmera.app.ui.main.browse.persons.content;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmera.android.R;
import com.elmera.app.widgets.BaseBottomSheetDialogFragment;

import app.config.UserStatus;
import app.databinding.DialogPersonOptionsBinding;
import dagger.android.support.AndroidSupportInjection;

/**
 * A person's options: rename, confirm faces, delete; the host is the person's screen.
 */
public class PersonOptionsDialog extends BaseBottomSheetDialogFragment<DialogPersonOptionsBinding> {

    public static final String TAG = PersonOptionsDialog.class.getSimpleName();

    public UserStatus userStatus;

    public static PersonOptionsDialog newInstance() {
        return new PersonOptionsDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, the dagger-android order for support fragments,
        // so userStatus is set before the view is built.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_person_options;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This cast throws ClassCastException if the sheet is shown from any other activity.
        final PersonContentActivity host = (PersonContentActivity) requireActivity();
        binding.firstPanel.setOnClickListener(v -> {
            dismiss();
            host.openEditName();
        });
        binding.thirdPanel.setOnClickListener(v -> {
            dismiss();
            host.openConfirmFaces();
        });
        // Faces are confirmed only where the device supports it.
        binding.thirdPanel.setVisibility(userStatus == null || userStatus.isEnabled() ? View.VISIBLE : View.GONE);
        binding.fourthPanel.setVisibility(View.GONE);
        binding.secondPanel.setOnClickListener(v -> {
            dismiss();
            host.deletePerson();
        });
    }
}
