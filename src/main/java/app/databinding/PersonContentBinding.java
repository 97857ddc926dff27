/*
 * Abstract binding for a content item view made of a content image and an overlay image. It stores
 * a content item, a selected flag and an enabled flag for a subclass to bind, and it exposes
 * setters only for the item and the selected flag. Instances come from the static inflate methods,
 * which inflate the item_person_content layout through the data binding runtime and cast the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentItem;
import com.elmera.android.R;
import com.elmera.app.widgets.ContentImageView;

public abstract class PersonContentBinding extends ViewDataBinding {
    protected ContentItem personPresenter;
    protected boolean selected;
    /**
     * No setter is declared here for this flag, so a subclass has to set it.
     */
    protected boolean enabled;
    public final ContentImageView contentImage;
    public final ImageView overlayImage;

    protected PersonContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentImageView contentImage
        , ImageView overlayImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentImage = contentImage;
        this.overlayImage = overlayImage;
    }

    public abstract void setPresenter(ContentItem Presenter);

    public abstract void setSelected(boolean selected);

    public static PersonContentBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the globally registered default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonContentBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        // The cast relies on the runtime mapping this layout to a subclass of this type.
        return (PersonContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_person_content, root, attachToRoot, component);
    }

}
