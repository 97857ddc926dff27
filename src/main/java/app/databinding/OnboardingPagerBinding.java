/*
 * Abstract base for an onboarding pager binding. It holds seven view references, including a
 * ViewPager and a CircleIndicator, and two bindable values, an ActivityView and a target class.
 * Subclasses set the values through the abstract setters, and callers read them back through the
 * getters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import app.base.view.ActivityView;
import me.relex.circleindicator.CircleIndicator;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView slideIcon;

  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final TextView slideTitle;

  @NonNull
  public final LottieAnimationView slideAnimation;

  @NonNull
  public final TextView slideBody;

  @NonNull
  public final ViewPager slidePager;

  @Bindable
  protected ActivityView slideModel;

  @Bindable
  protected Class targetClass;

  /**
   * Views are assigned in the order given; the base ViewDataBinding receives the component, the
   * root and the observed-field count.
   */
  protected OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, ImageView slideIcon, CircleIndicator pageIndicator, TextView slideTitle,
      LottieAnimationView slideAnimation, TextView slideBody, ViewPager slidePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.slideIcon = slideIcon;
    this.pageIndicator = pageIndicator;
    this.slideTitle = slideTitle;
    this.slideAnimation = slideAnimation;
    this.slideBody = slideBody;
    this.slidePager = slidePager;
  }

  public abstract void setSlideModel(@Nullable ActivityView slideModel);

  public abstract void setTargetClass(@Nullable Class targetClass);

  /**
   * Returns the stored value, which is null until a setter stores one.
   */
  public ActivityView getSlideModel() {
      return slideModel;
  }

  public Class getTargetClass() {
      return targetClass;
  }
}
