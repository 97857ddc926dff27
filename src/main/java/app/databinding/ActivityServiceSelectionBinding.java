/*
 * Declares the card layout's views as final fields plus a view model slot, leaving setViewModel
 * abstract so a subclass decides how the model reaches the views. getViewModel returns whatever
 * was last stored, or null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import cards.CardViewModel;

/**
 * Base for card layouts. It exposes the card views, and the subclass applies the view model.
 */
public abstract class ActivityServiceSelectionBinding extends ViewDataBinding {

    @NonNull public final ImageView firstImage;
    @NonNull public final ImageView secondImage;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull public final MaterialCardView cardView;
    @NonNull public final TextView label;

    /**
     * This is set only through setViewModel, and it stays null until then.
     */
    protected CardViewModel viewModel;

    /**
     * The view order must match what the subclass reads from its mapped array.
     */
    protected ActivityServiceSelectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout, MaterialCardView cardView, TextView label) {
        // The fields are assigned only after the superclass constructor returns, so they are still
        // null while it runs.
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.label = label;
    }

    /**
     * The subclass shown stores the argument, null included, in viewModel before scheduling a
     * rebind.
     */
    public abstract void setViewModel(@Nullable CardViewModel CardViewModel);

    /**
     * Returns the stored field directly, with no rebind or notification.
     */
    public CardViewModel getViewModel() {
        return viewModel;
    }
}
