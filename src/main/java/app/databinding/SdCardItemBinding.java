/*
 * Holds the nine views of a storage-volume row: an icon, a status icon, name, path and size texts,
 * two frame containers, a divider and a layout guideline. Both bound values go through abstract
 * setters. The constructor copies views in signature order. The inflate pair turns the item_sdcard
 * layout into an instance typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;
import volumes.VolumesView;


/**
 * Base binding for one item_sdcard row. It is bound to a Volume and the VolumesView that gets its clicks.
 */
public abstract class SdCardItemBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Guideline is an invisible positioning helper with no content, so it is
     * only useful for adjusting the row's layout from code.
     */
    public final Guideline guideline;

    public final View divider;

    public final ImageView iconView;

    public final FrameLayout layoutOne;

    public final FrameLayout layoutTwo;

    public final ImageView statusIcon;

    public final TextView nameText;

    public final TextView pathText;

    public final TextView sizeText;

    /**
     * These keep the VolumesView and Volume of the two setters and stay null until something
     * assigns them.
     */
    protected VolumesView mPresenter;

    protected Volume mVolume;

    protected SdCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, View divider, ImageView iconView, FrameLayout layoutOne,
        FrameLayout layoutTwo, ImageView statusIcon, TextView nameText, TextView pathText,
        TextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.divider = divider;
        this.iconView = iconView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.pathText = pathText;
        this.sizeText = sizeText;
    }

    public abstract void setPresenter(VolumesView presenter);

    public abstract void setVolume(Volume volume);

    public static SdCardItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so both overloads end in the same
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SdCardItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SdCardItemBinding)inflateInternal(inflater, R.layout.item_sdcard, root, attachToRoot, bindingComponent);
    }


}
