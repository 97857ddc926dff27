/*
 * Binds a full-screen photo layout: a gesture-capable image view, title, caption, date, counter
 * and error texts, a close button, an overlay and two progress indicators. It declares no bound
 * variables, and its static inflate helpers build the binding straight from the
 * fragment_surprise_image layout. The three-argument form uses DataBindingUtil's default
 * component, and the four-argument form passes a component chosen by the caller on to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.elmera.android.R;
import com.elmera.app.widgets.PhotoLoadingProgressBar;

public abstract class SurpriseImageBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageButton closeButton;

  public final TextView captionText;

  public final TextView dateText;

  public final ProgressBar loadingBar;

  public final View overlay;

  public final GestureImageView photoView;

  public final TextView counterText;

  public final PhotoLoadingProgressBar photoProgress;

  public final TextView errorText;

  protected SurpriseImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton closeButton, TextView captionText, TextView dateText,
      ProgressBar loadingBar, View overlay, GestureImageView photoView, TextView counterText,
      PhotoLoadingProgressBar photoProgress, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.captionText = captionText;
    this.dateText = dateText;
    this.loadingBar = loadingBar;
    this.overlay = overlay;
    this.photoView = photoView;
    this.counterText = counterText;
    this.photoProgress = photoProgress;
    this.errorText = errorText;
  }

  /**
   * Delegates to the four-argument overload, passing whatever default component DataBindingUtil
   * currently holds.
   */
  public static SurpriseImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  public static SurpriseImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is added to root; either way, the returned
    // binding wraps the views of the newly inflated layout.
    return ViewDataBinding.<SurpriseImageBinding>inflateInternal(inflater, R.layout.fragment_surprise_image, root, attachToRoot, component);
  }
}
