/*
 * Declares an app bar binding: four views fixed once by the constructor, and three variables (a
 * colour, a PickerNavigator and a FolderViewModel) that a subclass stores and binds when its
 * abstract setters are called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.album.picker.PickerNavigator;
import app.album.picker.FolderViewModel;

/**
 * Binding base for an app bar that shows an icon, a title and a subtitle.
 */
public abstract class ToolbarAddToAlbumBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * The colour is boxed, so it can be null to mean that no colour is set.
   */
  protected Integer appBarColor;

  protected PickerNavigator appBarTitle;

  protected FolderViewModel appBarItem;

  /**
   * The subclass locates the views in the inflated layout and must pass them in this order. The
   * title comes before the app bar here, which is not the order of the fields above.
   */
  protected ToolbarAddToAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, AppBarLayout appBar, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.appBar = appBar;
    this.subtitleView = subtitleView;
  }

  public abstract void setAppBarColor(Integer appBarColor);

  public abstract void setAppBarTitle(PickerNavigator appBarTitle);

  public abstract void setAppBarItem(FolderViewModel appBarItem);
}
