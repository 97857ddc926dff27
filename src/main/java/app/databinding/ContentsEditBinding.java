package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.app.ui.contents.edit.ContentsEditActivity;
import com.elmera.app.ui.gallery.contentinformation.item.ContentCaptionView;
import com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView;

/**
 * Base binding for the contents edit screen. It includes a toolbar and holds the caption, three
 * info items and an item list.
 */
public abstract class ContentsEditBinding extends ViewDataBinding {

    public final ContentCaptionView captionView;

    public final View divider;

    public final ContentInfoItemView infoItemOne;

    public final ContentInfoItemView infoItemThree;

    public final ContentInfoItemView infoItemTwo;

    public final RecyclerView itemList;

    /**
     * This is the binding of the included toolbar layout, not a plain view.
     */
    public final ToolbarBinding toolbar;

    /**
     * This is null until setActivity is called.
     */
    protected ContentsEditActivity mActivity;

    /**
     * The field order here differs from the parameter order; assignment is by name.
     */
    protected ContentsEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar, ContentCaptionView captionView, View divider,
        ContentInfoItemView infoItemOne, ContentInfoItemView infoItemTwo,
        ContentInfoItemView infoItemThree, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.captionView = captionView;
        this.divider = divider;
        this.infoItemOne = infoItemOne;
        this.infoItemTwo = infoItemTwo;
        this.infoItemThree = infoItemThree;
        this.itemList = itemList;
    }

    public abstract void setActivity(ContentsEditActivity activity);

}
