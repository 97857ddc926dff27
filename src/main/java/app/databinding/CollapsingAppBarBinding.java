/*
 * Abstract binding for a collapsing app bar: it exposes the logo, title, subtitle and AppBarLayout
 * views as final fields, assigned once in the constructor. It also holds three @Bindable model
 * fields that a concrete subclass fills through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.albums2.ObservableFlagState;
import app.albums2.SelectAlbumCoverPresenter;
import app.albums2.SelectAlbumCoverView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CollapsingAppBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected SelectAlbumCoverPresenter mBottomSheetModel;

  @Bindable
  protected SelectAlbumCoverView mAppBarModel;

  @Bindable
  protected ObservableFlagState mToolbarModel;

  protected CollapsingAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextView title, AppBarLayout appBar, TextView subtitle) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.title = title;
    this.appBar = appBar;
    this.subtitle = subtitle;
  }

  public abstract void setBottomSheetModel(
      @Nullable SelectAlbumCoverPresenter bottomSheetModel);

  public abstract void setAppBarModel(@Nullable SelectAlbumCoverView appBarModel);

  public abstract void setToolbarModel(@Nullable ObservableFlagState toolbarModel);
}
