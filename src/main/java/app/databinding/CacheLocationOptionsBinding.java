/*
 * Holds twelve view references: title, subtitle, name, date, count, free-space and size texts, an
 * action button, a thumbnail, two linear layouts and a relative layout. It declares no layout
 * variables and no setters, so callers update these views directly through the public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CacheLocationOptionsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button actionButton;
    public final TextView freeSpaceText;
    public final TextView sizeText;
    public final ImageView thumbnailImage;
    public final TextView countText;
    public final RelativeLayout rootLayout;
    public final LinearLayout detailsLayout;
    public final TextView nameText;
    public final TextView dateText;
    public final LinearLayout footerLayout;
    /**
     * The views are stored one to one in parameter order, so a subclass must pass them
     * positionally in exactly this sequence. localFieldCount tells the base class how many
     * observable slots to reserve.
     */
    protected CacheLocationOptionsBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView subtitleText
            , Button actionButton
            , TextView freeSpaceText
            , TextView sizeText
            , ImageView thumbnailImage
            , TextView countText
            , RelativeLayout rootLayout
            , LinearLayout detailsLayout
            , TextView nameText
            , TextView dateText
            , LinearLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.freeSpaceText = freeSpaceText;
        this.sizeText = sizeText;
        this.thumbnailImage = thumbnailImage;
        this.countText = countText;
        this.rootLayout = rootLayout;
        this.detailsLayout = detailsLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
    }

}
