/*
 * Abstract data-binding base for the no-access-point screen layout. It holds nine view references,
 * among them a Lottie animation view and a NoAccessPointView, and three bindable variables: a
 * ServerSetupPresenter item, a raw Class target and a ServerSetupScreen place. Each variable has
 * an abstract setter for the concrete subclass to implement, and none has a getter here, so values
 * pass one way from the caller into the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmera.app.widgets.noaccesspoint.NoAccessPointView;

import serversetup.ServerSetupPresenter;
import serversetup.ServerSetupScreen;

public abstract class NoAccessPointLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final NoAccessPointView noAccessView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final LinearLayout footerContainer;
    @Bindable
    protected ServerSetupPresenter item;
    /**
     * Raw Class type, so any class object is accepted and no generic type check applies when it is
     * set.
     */
    @Bindable
    protected Class targetClass;
    @Bindable
    protected ServerSetupScreen place;

    /**
     * Arguments are stored in the order received, and several share a type: three ImageViews, two
     * LinearLayouts and two TextViews. Their order must therefore match the subclass's call
     * exactly.
     */
    protected NoAccessPointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
        LinearLayout container, LottieAnimationView animationView, NoAccessPointView noAccessView,
        ImageView imageView, TextView titleView, TextView subtitleView, ImageView arrowView,
        LinearLayout footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.animationView = animationView;
        this.noAccessView = noAccessView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.arrowView = arrowView;
        this.footerContainer = footerContainer;
    }

    public abstract void setItem(@Nullable ServerSetupPresenter item);

    public abstract void setTargetClass(@Nullable Class targetClass);

    public abstract void setPlace(@Nullable ServerSetupScreen place);
}
