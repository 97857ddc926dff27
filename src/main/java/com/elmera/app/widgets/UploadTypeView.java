/*
 * A selectable row inflated from layout_upload_type: bindContent fills the right image and both
 * titles from resource ids, and setChecked stores the flag and swaps the left image between the
 * checked and unchecked check-circle drawables. The left image is made non-clickable in initViews,
 * so it does not take clicks itself.
 */
package com.elmera.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.elmera.android.R;

import app.base.view.BaseFrameView;

import app.databinding.LayoutUploadTypeBinding;

public class UploadTypeView extends BaseFrameView<LayoutUploadTypeBinding>
{
    /**
     * Starts false, but the icon is only drawn by the first setChecked call; until then the left
     * image shows whatever the layout sets.
     */
    private boolean checked;

    private void updateIcon()
    {
        int resId = this.checked
            ? R.drawable.ic_check_circle_upload_checked
            : R.drawable.ic_check_circle_upload_unchecked;

        this.binding.imageLeft.setImageResource(resId);
    }

    public void bindContent(int imageResId, int mainTitleId, int trailingTitleId)
    {
        this.binding.imageRight.setImageResource(imageResId);
        this.binding.titleRight.setText(mainTitleId);
        this.binding.titleLeft.setText(trailingTitleId);
    }

    public void setChecked(boolean value)
    {
        this.checked = value;
        updateIcon();
    }

    public UploadTypeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public int getLayout()
    {
        return R.layout.layout_upload_type;
    }

    @Override
    public void initViews()
    {
        this.binding.imageLeft.setClickable(false);
    }
}
