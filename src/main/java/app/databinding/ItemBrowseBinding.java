/*
 * Keeps final references to one image, five square images and two text views of an inflated layout
 * so code can reach them directly. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view. There are no variables, setters or inflate
 * helpers here, so a subclass creates the instances.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.SquareImageView;

/**
 * View holder for the photo grid layout: one main image, five square grid images and two text
 * lines.
 */
public abstract class ItemBrowseBinding extends ViewDataBinding {

    public final ImageView mainImage;
    public final SquareImageView gridImageOne;
    public final SquareImageView gridImageTwo;
    public final SquareImageView gridImageThree;
    public final SquareImageView gridImageFour;
    public final SquareImageView gridImageFive;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Parameter order fixes which view each field names; the subclass chooses which mapped slot
     * fills each parameter.
     */
    protected ItemBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mainImage
        , SquareImageView gridImageOne
        , SquareImageView gridImageTwo
        , SquareImageView gridImageThree
        , SquareImageView gridImageFour
        , SquareImageView gridImageFive
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainImage = mainImage;
        this.gridImageOne = gridImageOne;
        this.gridImageTwo = gridImageTwo;
        this.gridImageThree = gridImageThree;
        this.gridImageFour = gridImageFour;
        this.gridImageFive = gridImageFive;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
