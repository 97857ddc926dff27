/*
 * Exposes the background, progress layout and overlay views of the dialog_content_processing
 * layout. It declares setters for a ContentProcessDialog and an ObservableCounter view model,
 * which an implementing subclass applies to those views. inflate creates the view tree and the
 * binding together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.ui.main.photos.ContentProcessDialog;

import app.photos.ObservableCounter;

public abstract class ContentProcessDialogBinding extends ViewDataBinding {
    public final View backgroundView;
    public final LinearLayout progressLayout;
    public final View overlayView;
    protected ContentProcessDialog dialog;
    /**
     * Protected so the implementing subclass reads the values it last received; both stay null
     * until their setters run.
     */
    protected ObservableCounter viewModel;
    protected ContentProcessDialogBinding(Object bindingComponent, View root, int localFieldCount
            , View backgroundView
            , LinearLayout progressLayout
            , View overlayView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.progressLayout = progressLayout;
        this.overlayView = overlayView;
    }
    public static ContentProcessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentProcessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal's result is returned as this type, so the layout must be bound to a
        // subclass of this class or a ClassCastException follows.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_content_processing, root, attachToRoot, bindingComponent);
    }
    public abstract void setDialog(ContentProcessDialog dialog);
    public abstract void setViewModel(ObservableCounter viewModel);

}
