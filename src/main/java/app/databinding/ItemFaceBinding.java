/*
 * Abstract binding base for the item_face layout. It exposes the layout's image view and holds the
 * face and action handler that the concrete subclass binds. Callers create it through inflate,
 * which uses the default binding component, and then supply the two variables through the abstract
 * setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;
import com.elmera.android.R;
import com.elmera.commons.database.model.Face;

/**
 * Base binding for a face thumbnail. It holds the Face model and the handler that receives actions
 * on it.
 */
public abstract class ItemFaceBinding extends ViewDataBinding {
    /**
     * The concrete subclass reads this when it binds the check icon and when a click or long click
     * arrives. It stays null until setFace is called.
     */
    protected Face face;
    protected ActionHandler presenter;
    /**
     * Public and final, so callers can reach the image view directly.
     */
    public final ImageView faceImage;

    protected ItemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView faceImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceImage = faceImage;
    }

    public abstract void setPresenter(ActionHandler Presenter);

    public abstract void setFace(Face Face);

    public static ItemFaceBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        // Uses the globally set default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFaceBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        // Inflates item_face and returns its binding. Attaching follows attachToRoot, as with
        // LayoutInflater.
        return (ItemFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_face, root, attachToRoot, component);
    }

}
