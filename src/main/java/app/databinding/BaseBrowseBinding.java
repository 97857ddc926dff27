/*
 * Typed holder for the views and bound variables of a browse screen: a nested toolbar binding, a
 * scrolling content layout whose items a constraint Flow helper arranges, several browse item
 * views, a status banner, an empty-state text and a background image. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then stores each view
 * once. Screen state is kept in protected fields that a concrete subclass fills through the
 * abstract setters: two counts, a BrowseView and several Class references.
 */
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

public abstract class BaseBrowseBinding extends ViewDataBinding {
  public final ToolbarBrowseBinding switchBinding;

  public final ImageView logoView;

  public final CameraItemView cameras;

  public final ScrollView scrollView;

  public final MaterialCardView statusBanner;

  public final PeopleItemView people;

  public final BrowseItemView dailyPicks;

  public final BrowseItemView favorites;

  public final BrowseItemView memories;

  public final TimeMachineItemView timeMachine;

  public final BrowseItemView videos;

  public final BrowseItemView locations;

  public final ConstraintLayout contentLayout;

  public final Flow flow;

  public final TextView emptyText;

  public final ImageView backgroundImage;

  /**
   * Both counts stay 0 until setVideosCount or setFavoritesCount supplies a value.
   */
  protected int videosCount;

  protected int favoritesCount;

  /**
   * Raw Class references held as binding variables; each stays null until its own setter is
   * called.
   */
  protected Class timeMachineActivity;

  protected Class recentActivity;

  protected Class mapActivity;

  protected Class personsActivity;

  protected Class camerasActivity;

  protected BrowseView browseView;

  protected Class recentlyDeletedActivity;

  /**
   * switchBinding is a nested binding for an included toolbar layout rather than a plain View, so
   * its own views are reached through it.
   */
  protected BaseBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBrowseBinding switchBinding, ImageView logoView, CameraItemView cameras,
      ScrollView scrollView, MaterialCardView statusBanner, PeopleItemView people,
      BrowseItemView dailyPicks, BrowseItemView favorites, BrowseItemView memories,
      TimeMachineItemView timeMachine, BrowseItemView videos,
      BrowseItemView locations, ConstraintLayout contentLayout, Flow flow, TextView emptyText,
      ImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchBinding = switchBinding;
    this.logoView = logoView;
    this.cameras = cameras;
    this.scrollView = scrollView;
    this.statusBanner = statusBanner;
    this.people = people;
    this.dailyPicks = dailyPicks;
    this.favorites = favorites;
    this.memories = memories;
    this.timeMachine = timeMachine;
    this.videos = videos;
    this.locations = locations;
    this.contentLayout = contentLayout;
    this.flow = flow;
    this.emptyText = emptyText;
    this.backgroundImage = backgroundImage;
  }

  public abstract void setTimeMachineActivity(Class timeMachineActivity);

  public abstract void setVideosCount(int videosCount);

  public abstract void setFavoritesCount(int favoritesCount);

  public abstract void setRecentActivity(Class recentActivity);

  public abstract void setMapActivity(Class mapActivity);

  public abstract void setPersonsActivity(Class personsActivity);

  public abstract void setCamerasActivity(Class camerasActivity);

  /**
   * Setter for the browseView field; unlike the other setters, its name does not follow the field
   * name, so callers must use setView.
   */
  public abstract void setView(BrowseView browseView);

  public abstract void setRecentlyDeletedActivity(Class recentlyDeletedActivity);
}
