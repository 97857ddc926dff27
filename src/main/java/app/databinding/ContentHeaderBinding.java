/*
 * Binds a header row of five image buttons together with two variables, a MainListener stored as
 * mainNavigator and a ContentObservables view model. The buttons are fixed when the constructor
 * runs after the ViewDataBinding setup, while both variables start null and change only through
 * the abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.base.items.ContentObservables;

import com.elmera.app.ui.main.MainListener;

public abstract class ContentHeaderBinding extends ViewDataBinding {
  protected MainListener mainNavigator;

  protected ContentObservables viewModel;

  public final ImageView homeButton;

  public final ImageView searchButton;

  public final ImageView addButton;

  public final ImageView profileButton;

  public final ImageView moreButton;

  protected ContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeButton, ImageView searchButton, ImageView addButton, ImageView profileButton,
      ImageView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeButton = homeButton;
    this.searchButton = searchButton;
    this.addButton = addButton;
    this.profileButton = profileButton;
    this.moreButton = moreButton;
  }

  public abstract void setMainNavigator(MainListener mainNavigator);

  public abstract void setViewModel(ContentObservables viewModel);
}
