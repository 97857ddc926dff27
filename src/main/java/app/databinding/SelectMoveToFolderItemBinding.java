/*
 * Binding for the item_select_move_to_folder layout: it holds a RelativeLayout and an icon plus a
 * SelectorItem folder variable. Instances are created through the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import app.movetofolder.SelectorItem;

public abstract class SelectMoveToFolderItemBinding extends ViewDataBinding {
  /**
   * This layout's RelativeLayout field is separate from the _root view given to the base
   * constructor and from the parent ViewGroup passed to inflate.
   */
  public final RelativeLayout root;

  public final ImageView icon;

  protected SelectorItem folder;

  protected SelectMoveToFolderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout root, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
  }

  public abstract void setFolder(SelectorItem folder);

  public static SelectMoveToFolderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectMoveToFolderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast is valid because the layout's generated binding extends this type. The method is
    // marked deprecated; prefer the three-argument overload.
    return (SelectMoveToFolderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_move_to_folder, root, attachToRoot, component);
  }
}
