/*
 * A bottom-sheet dialog that shows download details through a data-binding layout and opens fully
 * expanded. setContentAndInfo must be called before the view is created, because onViewCreated
 * copies those two values into the binding. An optional listener is told when the sheet is
 * dismissed.
 */
package com.elmera.app.download;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.DownloadStatusBinding;
import app.share2.SizeChangeListener;

import com.elmera.android.R;
import com.elmera.app.widgets.BaseBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ContentDownloadDialog extends BaseBottomSheetDialogFragment<DownloadStatusBinding> {
    public static final String TAG = ContentDownloadDialog.class.getSimpleName();
    private SizeChangeListener sizeListener;
    private ThumbnailInfoLoader.ThumbnailInfo downloadInfo;
    private OnDismissListener dismissListener;

    /**
     * Only stores the values. They reach the layout in onViewCreated, so calling this after the
     * view exists does not update the binding.
     */
    public void setContentAndInfo(SizeChangeListener sizeListener, ThumbnailInfoLoader.ThumbnailInfo thumbnailInfo) {
        this.sizeListener = sizeListener;
        this.downloadInfo = thumbnailInfo;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Sets the state the base class applies when the sheet is shown, here fully expanded.
        setStateOnShow(BottomSheetBehavior.STATE_EXPANDED);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Copied to a local and null-checked; with no listener set, dismissal only runs the base
        // behavior.
        OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismissed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // binding is ready only after super.onViewCreated, so both values are bound here rather
        // than in onCreateView.
        binding.setContent(this.sizeListener);
        binding.setDownloadInfo(this.downloadInfo);
    }

    public static ContentDownloadDialog newInstance() {
        return new ContentDownloadDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_content_download;
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismissed();
    }
}
