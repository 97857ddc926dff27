package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Two fixed panes and no bound variables, so there are no setters.
 */
public abstract class BaseSlideshowBinding extends ViewDataBinding {
  public final LinearLayout leftPane;

  public final LinearLayout rightPane;

  protected BaseSlideshowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPane, LinearLayout rightPane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPane = leftPane;
    this.rightPane = rightPane;
  }
}
