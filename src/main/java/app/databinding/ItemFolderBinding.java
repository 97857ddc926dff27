/*
 * Abstract base for the folder list item binding. It exposes the count, subtitle, title and grid
 * views that callers fill or configure, and it stores the handler, list item and two strings that
 * the concrete subclass binds. The constructor receives the views in a fixed positional order and
 * assigns them to the public fields. The static inflate methods create the binding from the
 * item_folder layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

import app.albums.ListItem;
import actions.ActionHandler;

/**
 * Binding base for the folder list item layout; the generated subclass decides how the four
 * variables reach the views.
 */
public abstract class ItemFolderBinding extends ViewDataBinding {
  /**
   * The subclass reads this only when a click arrives and passes folderDetails to it.
   */
  protected ActionHandler folder;

  /**
   * The subclass takes the album name shown in subtitleView from this item, through its folder
   * item.
   */
  protected ListItem folderDetails;

  protected String folderTitle;

  /**
   * The subclass writes this string into countView, not into subtitleView. It also hides the
   * surrounding container only when the string is empty.
   */
  protected String folderSubtitle;

  public final TextView countView;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * The view arguments arrive in a different order than the fields are assigned, so subclasses
   * must pass them positionally as declared here.
   */
  protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, TextView subtitleView, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setFolder(ActionHandler folder);

  public abstract void setFolderDetails(ListItem folderDetails);

  public abstract void setFolderTitle(String folderTitle);

  public abstract void setFolderSubtitle(String folderSubtitle);

  /**
   * Inflates the folder item layout with the default binding component; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the item_folder layout, so the result can be cast to this binding type.
    return inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }
}
