/*
 * Binds a sort bar with three rows (ascending, descending and shuffle), each holding a check icon.
 * Taps go through ClickHandler to onPositionClick, which passes an order string to the sortOrder
 * listener when one is set. The icons are driven by sortField: its shuffle-enabled
 * ObservableBoolean picks the shuffle icon, and only while shuffle is off does its sort-order
 * string choose between the ascending and descending icons. Setters and observable callbacks set
 * bits in dirtyFlags under a lock and request a rebind. executeBindings later reads and clears
 * those bits and updates only the views those bits reach.
 */
package app.databinding;

import listeners.ClickHandler;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.elmera.android.R;
import app.slideshow.ItemViewModel;
import app.slideshow.SlideshowViewModel;

public class SortBarBinding extends SortingPopupBinding implements ClickHandler.ClickCallback {
  /**
   * Both tables are null, so mapBindings gathers only the tagged views, with no included layouts
   * and no id-only views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private final LinearLayout ascendingRow;

  private final ImageView ascendingIcon;

  private final LinearLayout descendingRow;

  private final ImageView descendingIcon;

  private final LinearLayout shuffleRow;

  private final ImageView shuffleIcon;

  private final View.OnClickListener shuffleListener;

  private final View.OnClickListener ascendingListener;

  private final View.OnClickListener descendingListener;

  /**
   * Bits of pending work: 0x1 shuffle flag changed, 0x2 sortField replaced or changed, 0x4 order
   * string changed, 0x8 listener replaced, 0x10 full rebind; read and written only inside
   * synchronized(this).
   */
  private long dirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SortBarBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the 7 tagged views into the array that the private constructor reads at
    // slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SortBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable slots: 0 for the shuffle flag, 1 for sortField and 2 for
    // the order string, matching the cases in onFieldChange.
    super(bindingComponent, root, 3);
    // Every bit is set here, but invalidateAll at the end of the constructor replaces the value
    // with 0x10.
    this.dirtyFlags = -1L;
    rootLayout = (LinearLayout) bindings[0];
    // The layout tags only let mapBindings find each view; they are cleared once the view is held
    // in a field.
    rootLayout.setTag(null);
    ascendingRow = (LinearLayout) bindings[1];
    ascendingRow.setTag(null);
    ascendingIcon = (ImageView) bindings[2];
    ascendingIcon.setTag(null);
    descendingRow = (LinearLayout) bindings[3];
    descendingRow.setTag(null);
    descendingIcon = (ImageView) bindings[4];
    descendingIcon.setTag(null);
    shuffleRow = (LinearLayout) bindings[5];
    shuffleRow.setTag(null);
    shuffleIcon = (ImageView) bindings[6];
    shuffleIcon.setTag(null);
    setRootTag(root);
    // Source ids 1, 2 and 3 are the cases onPositionClick switches on; these listeners reach the
    // rows only in executeBindings, under bit 0x10.
    shuffleListener = new ClickHandler(this, 3);
    ascendingListener = new ClickHandler(this, 1);
    descendingListener = new ClickHandler(this, 2);
    // invalidateAll runs last so the three listeners already exist when the first pass attaches
    // them.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x8, which executeBindings never tests.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough because 0x10 is part of every mask that updates a
        // view (0x17, 0x13 and 0x10).
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by registration slot; an unknown slot returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0: {
        return onChangeAscendingFlag((ObservableBoolean) object, fieldId);
      }
      case 1: {
        return onChangeSortItem((SlideshowViewModel) object, fieldId);
      }
      case 2: {
        return onChangeSortName((ObservableField<String>) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    boolean listenerVar1 = false;
    ItemViewModel listener;
    // sortOrder is read at tap time rather than captured at bind time, so a replaced listener
    // takes effect on the next tap without a rebind; while it is null the tap is dropped.
    switch (sourceId) {
      case 1: {
        listener = sortOrder;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onOrderChanged("ascending");
        }
        break;
      }
      case 2: {
        listener = sortOrder;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onOrderChanged("descending");
        }
        break;
      }
      case 3: {
        listener = sortOrder;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onOrderChanged("shuffle");
        }
        break;
      }
    }
  }

  @Override
  public void setSortOrder(ItemViewModel sortOrder) {
    this.sortOrder = sortOrder;
    synchronized(this) {
        // 0x8 is in no executeBindings mask because the listener is only read in onPositionClick,
        // so this rebind changes no view.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setSortField(SlideshowViewModel sortField) {
    // Registering slot 1 first routes the new model's change notifications to onChangeSortItem in
    // place of the previous model's.
    updateRegistration(1, sortField);
    this.sortField = sortField;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SlideshowViewModel sortField = this.sortField;
    boolean ascendingFlag;
    Drawable shuffleIconCache;
    // 0x17 covers the shuffle flag, sortField, the order string and a full rebind, which are all
    // the inputs of the ascending and descending icons.
    boolean flag = (dirtyFlags & 0x17L) != 0;
    if (flag) {
      ObservableBoolean sortFieldAscending = null;
      if (sortField != null) {
        sortFieldAscending = sortField.getShuffleEnabled();
      }
      // Slot 0 is re-registered on each pass so a replaced sortField's flag is observed; with a
      // null sortField the flag reads as false.
      updateRegistration(0, sortFieldAscending);
      boolean sortFieldAscendingGet = false;
      if (sortFieldAscending != null) {
        sortFieldAscendingGet = sortFieldAscending.get();
      }
      // Branch bits are recorded in the local copy of the flags only
      if ((dirtyFlags & 0x13L) != 0) {
        dirtyFlags |= sortFieldAscendingGet ? 0x40L : 0x20L;
      }
      // ascendingFlag is true while shuffle is off; it gates reading the order string through bits
      // 0x1000 and 0x4000.
      ascendingFlag = !sortFieldAscendingGet;
      if ((dirtyFlags & 0x17L) != 0) {
        if (ascendingFlag) {
          dirtyFlags |= 0x1000L;
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x2000L;
        }
      }
      shuffleIconCache = null;
      // 0x13 leaves out 0x4, so a change to the order string alone never reloads the shuffle icon.
      if ((dirtyFlags & 0x13L) != 0) {
        shuffleIconCache = sortFieldAscendingGet ? AppCompatResources.getDrawable(shuffleIcon.getContext(), R.drawable.ic_check_circle_checked)
            : AppCompatResources.getDrawable(shuffleIcon.getContext(), R.drawable.ic_check_circle_unchecked);
      }
    } else {
      shuffleIconCache = null;
      ascendingFlag = false;
    }
    boolean sortNameAscendingJavaLangObjectNull;
    boolean sortNameDescendingJavaLangObjectNull;
    // 0x1000 and 0x4000 are set above only when shuffle is off, so the order string is read and
    // registered in slot 2 only then.
    if ((dirtyFlags & 0x5000L) != 0) {
      ObservableField<String> sortNameGet = null;
      if (sortField != null) {
        sortNameGet = sortField.getSortOrder();
      }
      updateRegistration(2, sortNameGet);
      String sortNameGetJavaLangObjectNull = null;
      if (sortNameGet != null) {
        sortNameGetJavaLangObjectNull = sortNameGet.get();
      }
      // The direction string is compared by value with each literal, so any equal String
      // instance matches.
      sortNameAscendingJavaLangObjectNull = (dirtyFlags & 0x1000L) != 0 && "ascending".equals(sortNameGetJavaLangObjectNull);
      sortNameDescendingJavaLangObjectNull = (dirtyFlags & 0x4000L) != 0 && "descending".equals(sortNameGetJavaLangObjectNull);
    } else {
      sortNameAscendingJavaLangObjectNull = false;
      sortNameDescendingJavaLangObjectNull = false;
    }
    Drawable ascendingIconCache = null;
    Drawable descendingIconCache = null;
    if ((dirtyFlags & 0x17L) != 0) {
      // With shuffle on, both direction icons are forced unchecked. Example: shuffle false and
      // order "descending" checks only the descending icon; shuffle true checks only the shuffle
      // icon; a null or unmatched string leaves both direction icons unchecked.
      if (!ascendingFlag) {
        sortNameAscendingJavaLangObjectNull = false;
      }
      if (!ascendingFlag) {
        sortNameDescendingJavaLangObjectNull = false;
      }
      if ((dirtyFlags & 0x17L) != 0) {
        dirtyFlags |= sortNameAscendingJavaLangObjectNull ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x17L) != 0) {
        dirtyFlags |= sortNameDescendingJavaLangObjectNull ? 0x100L : 0x80L;
      }
      Context ascendingIconContext = ascendingIcon.getContext();
      ascendingIconCache = sortNameAscendingJavaLangObjectNull ? AppCompatResources.getDrawable(ascendingIconContext, R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(ascendingIconContext, R.drawable.ic_check_circle_unchecked);
      Context descendingIconContext = descendingIcon.getContext();
      descendingIconCache = sortNameDescendingJavaLangObjectNull ? AppCompatResources.getDrawable(descendingIconContext, R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(descendingIconContext, R.drawable.ic_check_circle_unchecked);
    }
    // Click listeners are attached only on a full rebind and are not changed by later passes.
    if ((dirtyFlags & 0x10L) != 0) {
      ascendingRow.setOnClickListener(ascendingListener);
      descendingRow.setOnClickListener(descendingListener);
      shuffleRow.setOnClickListener(shuffleListener);
    }
    // Uses the same mask that filled the caches above; outside it the caches stay null and are not
    // applied.
    if ((dirtyFlags & 0x17L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(ascendingIcon, ascendingIconCache);
      ImageViewBindingAdapter.setImageDrawable(descendingIcon, descendingIconCache);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(shuffleIcon, shuffleIconCache);
    }
  }
  /**
   * Only fieldId 0 marks the slot dirty; any other property id returns false and requests nothing.
   */
  private boolean onChangeSortItem(SlideshowViewModel object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x1, which reaches all three icons through masks 0x17 and 0x13.
   */
  private boolean onChangeAscendingFlag(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x4, which is in 0x17 but not in 0x13, so only the two direction icons are recomputed.
   */
  private boolean onChangeSortName(ObservableField<String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
