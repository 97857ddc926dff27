/*
 * Abstract binding for a photo grid screen. It exposes a header text, a container and the grid,
 * plus child bindings for the filter panel, the content header, a progress row and the empty
 * state. All of these are final and assigned in the constructor. The view model is a @Bindable
 * field that subclasses assign in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentObservables;
import com.elmera.app.widgets.recycler.PhotoGrid;

public abstract class PhotoGridLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FilterPanelBinding headerView;

  @NonNull
  public final ContentHeaderBinding contentHeader;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final PhotoGrid photoGrid;

  @NonNull
  public final ProgressRowBinding photoGridContent;

  @NonNull
  public final LayoutUsbDriveRequiredBindingBase emptyState;

  @Bindable
  protected ContentObservables mViewModel;

  protected PhotoGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterPanelBinding headerView, ContentHeaderBinding contentHeader, LinearLayout container,
      TextView headerText, PhotoGrid photoGrid, ProgressRowBinding photoGridContent,
      LayoutUsbDriveRequiredBindingBase emptyState) {
    // The included layouts are held as their own binding objects, so callers reach their views
    // through those fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.contentHeader = contentHeader;
    this.container = container;
    this.headerText = headerText;
    this.photoGrid = photoGrid;
    this.photoGridContent = photoGridContent;
    this.emptyState = emptyState;
  }

  public abstract void setViewModel(@Nullable ContentObservables viewModel);
}
