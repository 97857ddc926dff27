/*
 * Binds two option text views to click handlers that start activities through the presenter. The
 * constructor creates handlers with ids 1 and 2 and calls invalidateAll, whose 0x8 bit makes the
 * first executeBindings attach them. The setters store the presenter and the two classes, and each
 * click reads them when it happens. A click with no presenter set does nothing, and a null class
 * is passed to launchActivity unchanged.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.view.BaseView;
import app.setup.options.SetupOptionsComponent;

/**
 * Binds two option rows to click handlers that launch activities through the handler view; no
 * variables are observed.
 */
public class ActivitySetupOptionsBindingImpl extends ActivitySetupOptionsBinding implements ClickHandler.ClickCallback {
  /**
   * With no includes and no id map, mapBindings fills slots only from the views' binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout layoutRoot;

  @NonNull
  private final TextView firstOption;

  /**
   * The second option row, wired to the id 2 handler that launches pickerClass.
   */
  @NonNull
  private final TextView isAlbumHidden;

  // listeners
  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivitySetupOptionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bindings: the root layout and the two option text views, mapped by index 0 to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivitySetupOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.layoutRoot = (LinearLayout) bindings[0];
    // Clearing the tags drops the layout markers so the views are not mapped again.
    this.layoutRoot.setTag(null);
    this.firstOption = (TextView) bindings[1];
    this.firstOption.setTag(null);
    this.isAlbumHidden = (TextView) bindings[2];
    this.isAlbumHidden.setTag(null);
    setRootTag(root);
    // Click id 1 launches the second class and id 2 the first class, as the switch in onClick
    // shows.
    this.firstClickListener = new ClickHandler(this, 1);
    this.secondClickListener = new ClickHandler(this, 2);
    // Sets the 0x8 bit so the first executeBindings attaches the click listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // There are no contained bindings, so only this binding's own flags count.
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops bits 0x1, 0x2 and 0x4, which executeBindings never tests
      // anyway.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count 0 means no fields are observed.
    return false;
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    BaseView handler = presenter;
    // secondClass
    Class secondClass = itemClass;
    // firstClass
    Class firstClass = pickerClass;

    // Example: a click on firstOption arrives as id 1 and launches itemClass, and a click on
    // isAlbumHidden arrives as id 2 and launches pickerClass. Other ids fall through with no
    // effect.
    switch(sourceId) {
      case 1: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.launchActivity(secondClass);
        }
        break;
      }
      case 2: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.launchActivity(firstClass);
        }
        break;
      }
    }
  }

  @Override
  public void setPickerClass(@Nullable Class ClassFirst) {
    this.pickerClass = ClassFirst;
    synchronized(this) {
      // Bit 0x4 marks the first class; executeBindings only tests 0x8, so setters never rebind
      // listeners.
      mDirtyFlags |= 0x4L;
    }
    // Property id 3 is announced, then a rebind runs that only clears the flags.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setItemClass(@Nullable Class ClassSecond) {
    this.itemClass = ClassSecond;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 35 is announced; the class itself is read only at click time.
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable SetupOptionsComponent Handler) {
    this.presenter = Handler;
    synchronized(this) {
      // Bit 0x2 marks the presenter, which clicks read directly from the field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared under the lock, so a setter that runs during the pass
      // schedules another rebind.
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full invalidation, since they never change afterwards.
    if ((dirtyFlags & 0x8L) != 0) {
      this.firstOption.setOnClickListener(firstClickListener);
      this.isAlbumHidden.setOnClickListener(secondClickListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the two class ids are accepted; the presenter cannot be set here, only through
        // setPresenter.
        if (BR.classFirst == variableId) {
            setPickerClass((Class) variable);
        } else if (BR.classSecond == variableId) {
            setItemClass((Class) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
