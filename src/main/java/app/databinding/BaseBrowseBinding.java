package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.browse.BrowseView;
import com.elmera.app.ui.main.browse.item.BrowseItemView;
import com.elmera.app.ui.main.browse.item.CameraItemView;
import com.elmera.app.ui.main.browse.item.PeopleItemView;
import com.elmera.app.ui.main.browse.item.TimeMachineItemView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds sixteen fixed views, plus variables for spacing, column count, a browse view and six
 * item-class slots.
 */
public abstract class BaseBrowseBinding extends ViewDataBinding {
  public final ContentCardBinding toolbar;

  public final ImageView logoView;

  public final CameraItemView cameraItem;

  public final ScrollView scrollView;

  public final MaterialCardView cardView;

  public final PeopleItemView peopleItem;

  public final BrowseItemView recentItem;

  public final BrowseItemView favoritesItem;

  public final BrowseItemView placesItem;

  public final TimeMachineItemView timeMachineItem;

  public final BrowseItemView albumsItem;

  public final BrowseItemView memoriesItem;

  public final ConstraintLayout contentLayout;

  public final Flow flow;

  public final TextView emptyText;

  public final ImageView backgroundImage;

  /**
   * Spacing and column count are plain ints, so a value of zero is passed on as is.
   */
  protected int itemSpacing;

  protected int itemColumns;

  /**
   * The six item-class slots use raw Class, so nothing here restricts which class is assigned.
   */
  protected Class firstItemClass;

  protected Class secondItemClass;

  protected Class thirdItemClass;

  protected Class fourthItemClass;

  protected Class fifthItemClass;

  protected BrowseView browseView;

  protected Class sixthItemClass;

  /**
   * The sixteen view arguments map one-to-one onto the fields in declaration order. Reordering the
   * parameters without matching the caller would bind the wrong views.
   */
  protected BaseBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentCardBinding toolbar, ImageView logoView, CameraItemView cameraItem,
      ScrollView scrollView, MaterialCardView cardView, PeopleItemView peopleItem,
      BrowseItemView recentItem, BrowseItemView favoritesItem, BrowseItemView placesItem,
      TimeMachineItemView timeMachineItem, BrowseItemView albumsItem,
      BrowseItemView memoriesItem, ConstraintLayout contentLayout, Flow flow, TextView emptyText,
      ImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.logoView = logoView;
    this.cameraItem = cameraItem;
    this.scrollView = scrollView;
    this.cardView = cardView;
    this.peopleItem = peopleItem;
    this.recentItem = recentItem;
    this.favoritesItem = favoritesItem;
    this.placesItem = placesItem;
    this.timeMachineItem = timeMachineItem;
    this.albumsItem = albumsItem;
    this.memoriesItem = memoriesItem;
    this.contentLayout = contentLayout;
    this.flow = flow;
    this.emptyText = emptyText;
    this.backgroundImage = backgroundImage;
  }

  /**
   * Setters are declared in a different order from the fields. Each implementation must write to
   * its own slot.
   */
  public abstract void setFirstItemClass(Class firstItemClass);

  public abstract void setItemSpacing(int itemSpacing);

  public abstract void setItemColumns(int itemColumns);

  public abstract void setSecondItemClass(Class secondItemClass);

  public abstract void setThirdItemClass(Class thirdItemClass);

  public abstract void setFourthItemClass(Class fourthItemClass);

  public abstract void setFifthItemClass(Class fifthItemClass);

  public abstract void setBrowseView(BrowseView browseView);

  public abstract void setSixthItemClass(Class sixthItemClass);
}
