/*
 * Exposes the views of the contents-edit screen as final fields: caption, date, location and tags
 * rows, a divider, a list and an included toolbar. A ContentsEditActivity is its one bound
 * variable. The constructor only copies each mapped view into its field, and setActivity is
 * abstract.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.app.ui.contents.edit.ContentsEditActivity;
import com.elmera.app.ui.gallery.contentinformation.item.ContentCaptionView;
import com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView;

public abstract class ContentsEditBinding extends ViewDataBinding {

    public final ContentCaptionView contentCaptionItem;

    public final View contentCaptionItemDivider;

    public final ContentInfoItemView contentDateItem;

    public final ContentInfoItemView contentTagsItem;

    public final ContentInfoItemView contentLocationItem;

    public final RecyclerView contentList;

    /**
     * The toolbar is a nested binding of its own rather than a plain view, so its views are
     * reached through the toolbar's fields.
     */
    public final ToolbarBinding toolbar;

    protected ContentsEditActivity mActivity;

    /**
     * Parameter order differs from field order, with location before tags, so callers must pass
     * views in this signature's order or the two rows swap.
     */
    protected ContentsEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar, ContentCaptionView contentCaptionItem, View contentCaptionItemDivider,
        ContentInfoItemView contentDateItem, ContentInfoItemView contentLocationItem,
        ContentInfoItemView contentTagsItem, RecyclerView contentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentCaptionItem = contentCaptionItem;
        this.contentCaptionItemDivider = contentCaptionItemDivider;
        this.contentDateItem = contentDateItem;
        this.contentLocationItem = contentLocationItem;
        this.contentTagsItem = contentTagsItem;
        this.contentList = contentList;
    }

    public abstract void setActivity(ContentsEditActivity activity);

}
