/*
 * Binds a sort options layout of eight clickable rows and eight check icons to two plain
 * variables: a SortOrderListener and the selected SortOrder. Neither variable is observable, so
 * only the two setters and invalidateAll schedule work. executeBindings then swaps every icon and,
 * on a full rebind, attaches the eight ClickHandler listeners. A tap reaches onPositionClick with
 * the handler's source id, which picks one SortOrder constant for whatever listener is set at that
 * moment.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.elmera.android.R;
import app.sort.SortOrder;
import app.sort.SortOrderListener;

/**
 * Binds the sort options layout: eight rows, each with an icon. Tapping a row reports a SortOrder
 * to firstPane, and secondPane decides which icon shows as checked. Dirty bits: 0x1 first pane,
 * 0x2 second pane, 0x4 full rebind. Bits from 0x8 upward only record which branch was taken, in a
 * local copy.
 */
public class SortOptionsBinding extends TwoPaneBinding implements ClickHandler.ClickCallback {
  /**
   * Both tables are null, so mapBindings gathers only the tagged views, with no included layouts
   * and no id-only views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private final LinearLayout nameRow;

  private final ImageView nameIcon;

  private final LinearLayout nameDescRow;

  private final ImageView nameDescIcon;

  private final LinearLayout dateRow;

  private final ImageView dateIcon;

  private final LinearLayout dateDescRow;

  private final ImageView dateDescIcon;

  private final ImageView countIcon;

  private final LinearLayout countRow;

  private final ImageView countIcon0;

  private final LinearLayout modifiedRow;

  private final ImageView modifiedDescIcon;

  private final LinearLayout modifiedDescRow;

  private final ImageView modifiedDescIcon0;

  private final LinearLayout countDescRow;

  private final View.OnClickListener countDescListener;

  private final View.OnClickListener countListener;

  private final View.OnClickListener nameListener;

  private final View.OnClickListener dateDescListener;

  private final View.OnClickListener nameDescListener;

  private final View.OnClickListener dateListener;

  private final View.OnClickListener modifiedDateDescListener;

  private final View.OnClickListener modifiedDateListener;

  private long dirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SortOptionsBinding(DataBindingComponent bindingComponent, View root) {
    // Each field takes the array slot of its view's tag, so the slot number, not the order of the
    // fields, ties a field to a view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private SortOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observable slots, which is why onFieldChange has nothing to dispatch and always
    // returns false.
    super(bindingComponent, root, 0);
    // Every bit is set here, but invalidateAll at the end of the constructor replaces the value
    // with 0x4.
    this.dirtyFlags = -1L;
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    nameRow = (LinearLayout) bindings[1];
    nameRow.setTag(null);
    nameIcon = (ImageView) bindings[10];
    nameIcon.setTag(null);
    nameDescRow = (LinearLayout) bindings[11];
    nameDescRow.setTag(null);
    nameDescIcon = (ImageView) bindings[12];
    nameDescIcon.setTag(null);
    dateRow = (LinearLayout) bindings[13];
    dateRow.setTag(null);
    dateIcon = (ImageView) bindings[14];
    dateIcon.setTag(null);
    dateDescRow = (LinearLayout) bindings[15];
    dateDescRow.setTag(null);
    dateDescIcon = (ImageView) bindings[16];
    dateDescIcon.setTag(null);
    countIcon = (ImageView) bindings[2];
    countIcon.setTag(null);
    countRow = (LinearLayout) bindings[3];
    countRow.setTag(null);
    countIcon0 = (ImageView) bindings[4];
    countIcon0.setTag(null);
    modifiedRow = (LinearLayout) bindings[5];
    modifiedRow.setTag(null);
    modifiedDescIcon = (ImageView) bindings[6];
    modifiedDescIcon.setTag(null);
    modifiedDescRow = (LinearLayout) bindings[7];
    modifiedDescRow.setTag(null);
    modifiedDescIcon0 = (ImageView) bindings[8];
    modifiedDescIcon0.setTag(null);
    countDescRow = (LinearLayout) bindings[9];
    countDescRow.setTag(null);
    setRootTag(root);
    // In onPositionClick the source ids map to 1 NAME, 2 NAME_DESC, 3 MODIFIED_DATE_DESC, 4
    // MODIFIED_DATE, 5 COUNT_DESC, 6 COUNT, 7 DATE_DESC and 8 DATE.
    countDescListener = new ClickHandler(this, 5);
    countListener = new ClickHandler(this, 6);
    nameListener = new ClickHandler(this, 1);
    dateDescListener = new ClickHandler(this, 7);
    nameDescListener = new ClickHandler(this, 2);
    dateListener = new ClickHandler(this, 8);
    modifiedDateDescListener = new ClickHandler(this, 3);
    modifiedDateListener = new ClickHandler(this, 4);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A lone 0x1 from setFirstPane keeps this true until the next pass, even though no view
      // depends on that bit.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is part of the 0x6 mask as well, so a full rebind both attaches listeners and
        // redraws all icons.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    boolean listenerVar1 = false;
    SortOrderListener listener;
    // firstPane is read at tap time, so replacing it needs no rebind; with a null listener the tap
    // is dropped, and ids outside 1 to 8 are ignored.
    switch (sourceId) {
      case 1: {
        listener = firstPane;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onSortSelected(SortOrder.NAME);
        }
        break;
      }
      case 2: {
        listener = firstPane;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onSortSelected(SortOrder.NAME_DESC);
        }
        break;
      }
      case 3: {
        listener = firstPane;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onSortSelected(SortOrder.MODIFIED_DATE_DESC);
        }
        break;
      }
      case 4: {
        listener = firstPane;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onSortSelected(SortOrder.MODIFIED_DATE);
        }
        break;
      }
      case 5: {
        listener = firstPane;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onSortSelected(SortOrder.COUNT_DESC);
        }
        break;
      }
      case 6: {
        listener = firstPane;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onSortSelected(SortOrder.COUNT);
        }
        break;
      }
      case 7: {
        listener = firstPane;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onSortSelected(SortOrder.DATE_DESC);
        }
        break;
      }
      case 8: {
        listener = firstPane;
        listenerVar1 = listener != null;
        if (listenerVar1) {
          listener.onSortSelected(SortOrder.DATE);
        }
        break;
      }
    }
  }

  @Override
  public void setFirstPane(SortOrderListener firstPane) {
    this.firstPane = firstPane;
    synchronized(this) {
        // 0x1 is in no executeBindings mask, because the listener is only read in onPositionClick.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setSecondPane(SortOrder secondPane) {
    this.secondPane = secondPane;
    synchronized(this) {
        // 0x2 is inside the 0x6 mask, so a new selection redraws all eight icons on the next pass.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SortOrder secondPane = this.secondPane;
    // Only this drawable is initialised at its declaration; the other seven are assigned in both
    // branches below.
    Drawable nameIconDrawable = null;
    Drawable nameDescIconDrawable;
    Drawable dateIconDrawable;
    Drawable dateDescIconDrawable;
    Drawable countIconDrawable;
    Drawable countIcon0Drawable;
    Drawable modifiedDescIconDrawable;
    Drawable modifiedDescIcon0Drawable;
    // 0x6 means the selection changed or a full rebind was requested; the icon drawables depend on
    // nothing else.
    boolean flag = (dirtyFlags & 0x6L) != 0;
    if (flag) {
      // Enum constants are compared by identity, so at most one of the eight tests is true and at
      // most one icon ends up checked; a null secondPane leaves every icon unchecked.
      boolean secondPaneIsNameDesc = secondPane == SortOrder.NAME_DESC;
      boolean secondPaneIsCount = secondPane == SortOrder.COUNT;
      boolean secondPaneIsModifiedDateDesc = secondPane == SortOrder.MODIFIED_DATE_DESC;
      boolean secondPaneIsModifiedDate = secondPane == SortOrder.MODIFIED_DATE;
      boolean secondPaneIsDate = secondPane == SortOrder.DATE;
      boolean secondPaneIsCountDesc = secondPane == SortOrder.COUNT_DESC;
      boolean secondPaneIsName = secondPane == SortOrder.NAME;
      boolean secondPaneIsDateDesc = secondPane == SortOrder.DATE_DESC;
      // Branch bits are recorded in the local copy of the flags only
      if (flag) {
        dirtyFlags |= secondPaneIsNameDesc ? 0x40L : 0x20L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= secondPaneIsCount ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= secondPaneIsModifiedDateDesc ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= secondPaneIsModifiedDate ? 0x1000L : 0x800L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= secondPaneIsDate ? 0x4000L : 0x2000L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= secondPaneIsCountDesc ? 0x40000L : 0x20000L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= secondPaneIsName ? 0x10000L : 0x8000L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= secondPaneIsDateDesc ? 0x10L : 0x8L;
      }
      // Each icon takes the checked drawable when its one comparison holds and the unchecked
      // drawable otherwise, so every icon is reset on each pass, not only the old and new
      // selection.
      Context countIcon0Context = countIcon0.getContext();
      countIcon0Drawable = secondPaneIsNameDesc ? AppCompatResources.getDrawable(countIcon0Context, R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(countIcon0Context, R.drawable.ic_check_circle_unchecked);
      Context nameDescIconContext = nameDescIcon.getContext();
      nameDescIconDrawable = secondPaneIsCount ? AppCompatResources.getDrawable(nameDescIconContext, R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(nameDescIconContext, R.drawable.ic_check_circle_unchecked);
      Context modifiedDescIconContext = modifiedDescIcon.getContext();
      modifiedDescIconDrawable = secondPaneIsModifiedDateDesc ? AppCompatResources.getDrawable(modifiedDescIconContext, R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(modifiedDescIconContext, R.drawable.ic_check_circle_unchecked);
      Context modifiedDescIcon0Context = modifiedDescIcon0.getContext();
      modifiedDescIcon0Drawable = secondPaneIsModifiedDate ? AppCompatResources.getDrawable(modifiedDescIcon0Context, R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(modifiedDescIcon0Context, R.drawable.ic_check_circle_unchecked);
      Context dateDescIconContext = dateDescIcon.getContext();
      dateDescIconDrawable = secondPaneIsDate ? AppCompatResources.getDrawable(dateDescIconContext, R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(dateDescIconContext, R.drawable.ic_check_circle_unchecked);
      nameIconDrawable = secondPaneIsCountDesc ? AppCompatResources.getDrawable(nameIcon.getContext(), R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(nameIcon.getContext(), R.drawable.ic_check_circle_unchecked);
      countIconDrawable = secondPaneIsName ? AppCompatResources.getDrawable(countIcon.getContext(), R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(countIcon.getContext(), R.drawable.ic_check_circle_unchecked);
      dateIconDrawable = secondPaneIsDateDesc ? AppCompatResources.getDrawable(dateIcon.getContext(), R.drawable.ic_check_circle_checked)
          : AppCompatResources.getDrawable(dateIcon.getContext(), R.drawable.ic_check_circle_unchecked);
    } else {
      // These nulls are never applied, because the icons are set only under the same 0x6 mask that
      // fills them above.
      dateIconDrawable = null;
      countIconDrawable = null;
      countIcon0Drawable = null;
      nameDescIconDrawable = null;
      modifiedDescIconDrawable = null;
      modifiedDescIcon0Drawable = null;
      dateDescIconDrawable = null;
    }
    // A tap on a row reports the SortOrder of the source id of the listener it gets here, so
    // moving a listener to another row changes what that row reports.
    if ((dirtyFlags & 0x4L) != 0) {
      nameRow.setOnClickListener(nameListener);
      nameDescRow.setOnClickListener(countListener);
      dateRow.setOnClickListener(dateDescListener);
      dateDescRow.setOnClickListener(dateListener);
      countRow.setOnClickListener(nameDescListener);
      modifiedRow.setOnClickListener(modifiedDateDescListener);
      modifiedDescRow.setOnClickListener(modifiedDateListener);
      countDescRow.setOnClickListener(countDescListener);
    }
    // All eight icons are set together, which clears the previous check mark in the same pass that
    // draws the new one.
    if ((dirtyFlags & 0x6L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(nameIcon, nameIconDrawable);
      ImageViewBindingAdapter.setImageDrawable(nameDescIcon, nameDescIconDrawable);
      ImageViewBindingAdapter.setImageDrawable(dateIcon, dateIconDrawable);
      ImageViewBindingAdapter.setImageDrawable(dateDescIcon, dateDescIconDrawable);
      ImageViewBindingAdapter.setImageDrawable(countIcon, countIconDrawable);
      ImageViewBindingAdapter.setImageDrawable(countIcon0, countIcon0Drawable);
      ImageViewBindingAdapter.setImageDrawable(modifiedDescIcon, modifiedDescIconDrawable);
      ImageViewBindingAdapter.setImageDrawable(modifiedDescIcon0, modifiedDescIcon0Drawable);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.secondPane == variableId) {
            setSecondPane((SortOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
