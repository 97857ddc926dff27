/*
 * Binds the browse screen's layout to a BrowseView, a set of activity classes and two counts.
 * Setter calls become dirty bits that a later executeBindings pass consumes. Each setter stores
 * its value, ORs in one bit under the instance lock and requests a rebind. executeBindings
 * snapshots and clears the bits, attaches nine click listeners on a full rebind, refreshes the
 * summary text when either count changed, and then runs the included switch binding. The listeners
 * all route through onPositionClick, which reads the view and class fields at click time, so
 * changing those needs no view update.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.browse.BrowseView;
import com.elmera.app.ui.main.browse.item.BrowseItemView;
import com.elmera.app.ui.main.browse.item.CameraItemView;
import com.elmera.app.ui.main.browse.item.PeopleItemView;
import com.elmera.app.ui.main.browse.item.TimeMachineItemView;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.view.BaseFrameView;
import app.util.ContentCountFormatter;

public class BrowseBinding extends BaseBrowseBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Root LinearLayout from slot 0; it is held only so the constructor can clear its tag.
   */
  private final LinearLayout headerLayout;

  /**
   * Each of the nine listeners is a ClickHandler carrying a fixed callback id from 1 to 9 that
   * onPositionClick switches on; this one carries id 6, which opens videos.
   */
  private final View.OnClickListener cameraClickListener;

  private final View.OnClickListener settingsClickListener;

  private final View.OnClickListener surpriseClickListener;

  private final View.OnClickListener favoritesClickListener;

  private final View.OnClickListener cameraClassClickListener;

  private final View.OnClickListener mapClickListener;

  private final View.OnClickListener peopleClickListener;

  private final View.OnClickListener timeMachineClickListener;

  private final View.OnClickListener browseClickListener;

  /**
   * Bits: 0x1 included switchBinding, 0x2 camerasActivity, 0x4 recentlyDeletedActivity, 0x8
   * mapActivity, 0x10 personsActivity, 0x20 timeMachineActivity, 0x40 favoritesCount, 0x80 view,
   * 0x100 recentActivity, 0x200 videosCount, 0x400 full rebind. The initial -1 holds every bit
   * until the constructor's invalidateAll replaces it with 0x400.
   */
  private long dirtyFlags = -1;

  /**
   * mapBindings walks the root view and fills a 17-slot array of views and included bindings,
   * which the private constructor unpacks by index.
   */
  public BrowseBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
  }

  /**
   * Handles local field 0, the included switchBinding. Only field id 0, a change of the whole
   * binding, sets 0x1 and reports the change as handled; any other id returns false.
   */
  private boolean onCardChanged(ToolbarBrowseBinding ToolbarBrowseBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Pending when any own bit is set or when the included switchBinding still has work of its own.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (switchBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Replaces all bits with the full-rebind bit 0x400, invalidates the included binding too, then
   * schedules a pass. switchBinding must already be set, which the superclass constructor does
   * before the constructor calls this.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x400L;
    }
    switchBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Dispatches on the ClickHandler id. Ids 1, 3, 4, 5, 7 and 9 launch the matching class field
   * through launchActivity, while 2, 6 and 8 call openSurprise, openVideos and openFavorites.
   * Every branch does nothing while no view is set, and an id outside 1 to 9 matches no case.
   */
  @Override
  public final void onPositionClick(int _internalCallbackNumInvoke, View view) {
    switch (_internalCallbackNumInvoke) {
      case 1: {
        Class _intent = this.timeMachineActivity;
        BaseFrameView appView = this.browseView;
        boolean intentAndViewPresented = appView != null;
        if (intentAndViewPresented) {
          appView.launchActivity(_intent);
        }
        break;
      }
      case 2: {
        BrowseView browseView = this.browseView;
        boolean browseViewPresented = browseView != null;
        if (browseViewPresented) {
          browseView.openSurprise();
        }
        break;
      }
      case 3: {
        Class _intent = this.personsActivity;
        BaseFrameView appView = this.browseView;
        boolean intentAndViewPresented = appView != null;
        if (intentAndViewPresented) {
          appView.launchActivity(_intent);
        }
        break;
      }
      case 4: {
        BaseFrameView appView = this.browseView;
        Class _intent = this.recentActivity;
        boolean intentAndViewPresented = appView != null;
        if (intentAndViewPresented) {
          appView.launchActivity(_intent);
        }
        break;
      }
      case 5: {
        BaseFrameView appView = this.browseView;
        Class _intent = this.mapActivity;
        boolean intentAndViewPresented = appView != null;
        if (intentAndViewPresented) {
          appView.launchActivity(_intent);
        }
        break;
      }
      case 6: {
        BrowseView browseView = this.browseView;
        boolean browseViewPresented = browseView != null;
        if (browseViewPresented) {
          browseView.openVideos();
        }
        break;
      }
      case 7: {
        Class _intent = this.camerasActivity;
        BaseFrameView appView = this.browseView;
        boolean intentAndViewPresented = appView != null;
        if (intentAndViewPresented) {
          appView.launchActivity(_intent);
        }
        break;
      }
      case 8: {
        BrowseView browseView = this.browseView;
        boolean browseViewPresented = browseView != null;
        if (browseViewPresented) {
          browseView.openFavorites();
        }
        break;
      }
      case 9: {
        Class _intent = this.recentlyDeletedActivity;
        BaseFrameView appView = this.browseView;
        boolean intentAndViewPresented = appView != null;
        if (intentAndViewPresented) {
          appView.launchActivity(_intent);
        }
        break;
      }
    }
  }

  @Override
  public void setCamerasActivity(Class camerasActivity) {
    this.camerasActivity = camerasActivity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Bit 0x40 falls inside the 0x640 mask, so a new count rebuilds the summary text on the next
   * pass.
   */
  @Override
  public void setFavoritesCount(int favoritesCount) {
    this.favoritesCount = favoritesCount;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  /**
   * Bit 0x200 falls inside the 0x640 mask, so the summary text is rebuilt on the next pass.
   */
  @Override
  public void setVideosCount(int videosCount) {
    this.videosCount = videosCount;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  /**
   * The class setters set bits that no executeBindings mask tests. onPositionClick reads the class
   * at click time, so the new value takes effect on the next click.
   */
  @Override
  public void setPersonsActivity(Class personsActivity) {
    this.personsActivity = personsActivity;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setTimeMachineActivity(Class timeMachineActivity) {
    this.timeMachineActivity = timeMachineActivity;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setRecentlyDeletedActivity(Class recentlyDeletedActivity) {
    this.recentlyDeletedActivity = recentlyDeletedActivity;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setMapActivity(Class mapActivity) {
    this.mapActivity = mapActivity;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  /**
   * The stored view is read only by onPositionClick; until it is set, every click does nothing.
   */
  @Override
  public void setView(BrowseView browseView) {
    this.browseView = browseView;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setRecentActivity(Class recentActivity) {
    this.recentActivity = recentActivity;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear in one locked step, so a setter running during this pass leaves its bit
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String description = null;
    int favoritesCount = this.favoritesCount;
    int videosCount = this.videosCount;

    // 0x640 combines favoritesCount (0x40), videosCount (0x200) and full rebind (0x400). After
    // setVideosCount only 0x200 is set; 0x200 & 0x640 is non-zero, so the text is rebuilt. After
    // setMapActivity, 0x8 & 0x640 is zero and the text is left as it is.
    long dirtyFlagsGridColumnsGridSpacing = dirtyFlags & 0x640L;
    // The listeners are final and read their targets at click time, so attaching them once per
    // full rebind is enough.
    if ((dirtyFlags & 0x400L) != 0) {
      this.cameras.setOnClickListener(this.cameraClassClickListener);
      this.statusBanner.setOnClickListener(this.browseClickListener);
      this.people.setOnClickListener(this.peopleClickListener);
      this.favorites.setOnClickListener(this.favoritesClickListener);
      this.timeMachine.setOnClickListener(this.timeMachineClickListener);
      this.memories.setOnClickListener(this.surpriseClickListener);
      this.locations.setOnClickListener(this.mapClickListener);
      this.videos.setOnClickListener(this.cameraClickListener);
      this.dailyPicks.setOnClickListener(this.settingsClickListener);
    }
    if ((dirtyFlagsGridColumnsGridSpacing) != 0) {
      // The summary is built from both counts with the root view's context, so both are read even
      // when only one changed.
      description = ContentCountFormatter.getItemsSummary(getRoot().getContext(), favoritesCount, videosCount);
    }
    if ((dirtyFlagsGridColumnsGridSpacing) != 0) {
      TextViewBindingAdapter.setText(emptyText, description);
    }
    // Runs the included binding's pending work on every pass, whatever bits were set here.
    ViewDataBinding.executeBindingsOn(switchBinding);
  }

  private BrowseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 11 is the included switchBinding and is observed as local field 0.
    super(bindingComponent, root, 1
        , (ToolbarBrowseBinding) bindings[11], (ImageView) bindings[15], (CameraItemView) bindings[7], (ScrollView) bindings[12]
        , (MaterialCardView) bindings[9], (PeopleItemView) bindings[3], (BrowseItemView) bindings[8], (BrowseItemView) bindings[1]
        , (BrowseItemView) bindings[2], (TimeMachineItemView) bindings[5], (BrowseItemView) bindings[6], (BrowseItemView) bindings[4]
        , (ConstraintLayout) bindings[13], (Flow) bindings[16], (TextView) bindings[10], (ImageView) bindings[14]);
    // Links the included binding to this parent before invalidateAll reaches it.
    setContainedBinding(switchBinding);
    // Clears the binding tags that mapBindings used to find these views.
    this.cameras.setTag(null);
    this.statusBanner.setTag(null);
    this.people.setTag(null);
    this.favorites.setTag(null);
    this.timeMachine.setTag(null);
    this.memories.setTag(null);
    this.locations.setTag(null);
    this.videos.setTag(null);
    this.dailyPicks.setTag(null);
    this.headerLayout = (LinearLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // The listeners are created before invalidateAll so the first full pass has them to attach.
    this.cameraClickListener = new ClickHandler(this, 6);
    this.settingsClickListener = new ClickHandler(this, 4);
    this.surpriseClickListener = new ClickHandler(this, 2);
    this.favoritesClickListener = new ClickHandler(this, 8);
    this.cameraClassClickListener = new ClickHandler(this, 7);
    this.mapClickListener = new ClickHandler(this, 5);
    this.peopleClickListener = new ClickHandler(this, 3);
    this.timeMachineClickListener = new ClickHandler(this, 1);
    this.browseClickListener = new ClickHandler(this, 9);
    // Last step: the first full pass is scheduled only once every field is in place.
    invalidateAll();
  }
  /**
   * Slot 0, the included switchBinding, is the only observed slot; any other slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCardChanged((ToolbarBrowseBinding) object, fieldId);
    }
    return false;
  }

  static {
    // Root slot 0 contains one include, toolbar_browse, bound to slot 11 from its layout resource;
    // the 17 matches the slot count passed to mapBindings.
    INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    INCLUDES.setIncludes(0
        , new String[] {"toolbar_browse"}
        , new int[] {11}
        , new int[] {com.elmera.android.R.layout.toolbar_browse});
    // Views found by id only, mapped to slots 12 to 16 and handed to the superclass as plain
    // references.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.browse_content, 12);
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.content, 13);
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.trash_icon, 14);
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.arrow, 15);
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.flow, 16);
  }

    /**
     * Routes a variable id to its setter and returns false for any other id. The BR names differ
     * from the setters: gridColumns sets favoritesCount, gridSpacing sets videosCount, browseClass
     * sets recentlyDeletedActivity, settingsClass sets recentActivity and presenter sets the view.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.cameraClass == variableId) {
            setCamerasActivity((Class) variable);
        } else if (BR.gridColumns == variableId) {
            // Unboxing throws NullPointerException for a null value, and a value of the wrong type
            // throws ClassCastException.
            setFavoritesCount((Integer) variable);
        } else if (BR.gridSpacing == variableId) {
            setVideosCount((Integer) variable);
        } else if (BR.peopleClass == variableId) {
            setPersonsActivity((Class) variable);
        } else if (BR.timeMachineClass == variableId) {
            setTimeMachineActivity((Class) variable);
        } else if (BR.browseClass == variableId) {
            setRecentlyDeletedActivity((Class) variable);
        } else if (BR.mapClass == variableId) {
            setMapActivity((Class) variable);
        } else if (BR.settingsClass == variableId) {
            setRecentActivity((Class) variable);
        } else if (BR.presenter == variableId) {
            setView((BrowseView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
