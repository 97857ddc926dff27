/*
 * Abstract binding for a dialog layout with a title text, an icon, a path row with its own
 * progress bar and check and error icons, and a separate progress row. It stores a dialog, a view
 * model, a title and a path, each with an abstract setter that a subclass implements to push
 * values into the views. Instances come from the static inflate methods, which inflate the
 * dialog_select_cache_location layout through the data binding runtime and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.binding.SelectCacheLocationViewModel;
import com.elmera.android.R;
import com.elmera.app.ui.main.settings.migratethumbnail.SelectCacheLocationDialog;

public abstract class SelectCacheLocationBinding extends ViewDataBinding {
    protected SelectCacheLocationDialog dialog;
    protected SelectCacheLocationViewModel presenter;
    public final ImageView checkIcon;
    public final ImageView errorIcon;
    public final ImageView iconView;
    public final ProgressBar pathProgress;
    public final LinearLayout pathRow;
    /**
     * Plain strings with no observation, so a new title or path only reaches the views through its
     * setter.
     */
    protected String path;
    public final ProgressBar progressBar;
    public final LinearLayout progressRow;
    protected String title;
    public final TextView titleView;

    protected SelectCacheLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , LinearLayout pathRow
        , ProgressBar pathProgress
        , ImageView checkIcon
        , ImageView errorIcon
        , LinearLayout progressWrapLayout
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.pathRow = pathRow;
        this.pathProgress = pathProgress;
        this.checkIcon = checkIcon;
        this.errorIcon = errorIcon;
        // The constructor argument named progressWrapLayout is stored in progressRow; callers pass
        // the layout in that position.
        this.progressRow = progressWrapLayout;
        this.progressBar = progressBar;
    }

    public abstract void setTitle(String Title);

    public abstract void setPath(String Path);

    public abstract void setDialog(SelectCacheLocationDialog Dialog);

    public abstract void setPresenter(SelectCacheLocationViewModel Presenter);

    public static SelectCacheLocationBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the globally registered default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectCacheLocationBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        // The cast relies on the runtime mapping this layout to a subclass of this type;
        // attachToRoot decides whether the dialog content is added to root at once.
        return (SelectCacheLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_cache_location, root, attachToRoot, component);
    }
}
