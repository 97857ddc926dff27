/*
 * Holds references to a list screen's views: an included toolbar, a guideline, three icons, a
 * RecyclerView, the title and subtitle, and the container. It also declares a VolumesViewModel
 * variable whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import volumes.VolumesViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final Guideline guideline;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView emptyIcon;

  public final RecyclerView recycler;

  public final TextView title;

  public final TextView subtitle;

  public final ConstraintLayout container;

  protected VolumesViewModel contentModel;

  /**
   * Views are passed by position, and the three ImageView parameters share a type. Swapping
   * leftIcon, rightIcon or emptyIcon in a subclass's super call would still compile but would wire
   * the wrong icon.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, Guideline guideline, ImageView leftIcon, ImageView rightIcon,
      ImageView emptyIcon, RecyclerView recycler, TextView title, TextView subtitle,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.guideline = guideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.emptyIcon = emptyIcon;
    this.recycler = recycler;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
  }

  public abstract void setContentModel(VolumesViewModel contentModel);
}
