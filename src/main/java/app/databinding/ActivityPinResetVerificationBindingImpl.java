/*
 * Keeps the waiting-for-confirmation subtitle and the action button of this layout in step with
 * two models. setViewModel and setModel store a model, set a dirty bit under the instance lock and
 * request a rebind; executeBindings later swaps the bits out and acts on them. A full rebind
 * attaches the one click listener, whose clicks come back to onPositionClick. A full rebind or a
 * secondary model change reformats the subtitle from getUserName. The primary model is read only
 * when the button is clicked.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import app.pinreset.PinResetPresenterContract;
import app.pinreset.PinResetView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Fills the email-confirmation layout. Dirty bits: 0x1 secondary model, 0x2 primary model, 0x4
 * full rebind.
 */
public class ActivityPinResetVerificationBindingImpl extends ActivityPinResetVerificationBinding implements ClickHandler.ClickCallback {
  /**
   * Null because this layout maps no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  /**
   * Starts all ones so the binding counts as pending before the first invalidateAll.
   */
  private long dirtyFlags = -1;

  private final LinearLayout container;

  private final View.OnClickListener clickListener;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Views with ids but no bindings get slots 3 to 5 of the six-entry bindings array.
    viewsWithIds.put(R.id.mailbox, 3);
    viewsWithIds.put(R.id.check, 4);
    viewsWithIds.put(R.id.description, 5);
  }

  
  /**
   * The size 6 must cover every slot the private constructor reads, from 0 for the root container
   * to 5.
   */
  public ActivityPinResetVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private ActivityPinResetVerificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields matches onFieldChange, which handles none; the casts follow the slot
    // order, so thumbnail is slot 3 and coverImage slot 4.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        );
    // Tags are cleared on the bound views and the root container once their slots are resolved.
    this.actionButton.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Source id 1 goes back to handleClick; this binding has a single click source.
    this.clickListener = new ClickHandler(this, 1);
    // Replaces the all-ones start with bit 0x4 and requests the first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock the setters and executeBindings use, so bits set on another thread
    // are seen.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set; executeBindings masks 0x5 and 0x4 still catch it.
      dirtyFlags = 4;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // No observable fields are tracked, so outside changes never trigger a rebind here.
    return false;
  }
  @Override
  public final void onPositionClick(int sourceId,
       View callbackArg_0) {
    // localize variables for thread safety
    PinResetView primaryModel = this.primaryModel;

    boolean primaryModelJavaLangObjectNull = (primaryModel) != (null);
    // Clicks before a primary model is set are ignored.
    if (primaryModelJavaLangObjectNull) {
      primaryModel.finishFlow();
    }
  }

  @Override
  public void setViewModel(PinResetPresenterContract secondaryModel) {
    this.secondaryModel = secondaryModel;
    synchronized(this) {
      // Only bit 0x1 is set here; the primary model itself does not feed any view in
      // executeBindings.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setModel(PinResetView primaryModel) {
    this.primaryModel = primaryModel;
    synchronized(this) {
      // Bit 0x2 is never tested in executeBindings; the model is read live on click.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Flags are swapped out under the lock so setters during binding queue a new pass.
      this.dirtyFlags = 0;
    }
    // Read once so the null check and getUserName act on the same object even if setViewModel runs
    // during the pass.
    PinResetPresenterContract secondaryModel = this.secondaryModel;
    String titleText = null;

    // Mask 0x5 means the secondary model changed or a full rebind; with no model the email
    // argument is null.
    if ((dirtyFlags & 0x5L) != 0) {
        if (secondaryModel != null) {
            titleText = secondaryModel.getUserName();
        }
        // The email, possibly null, is formatted into the subtitleText string.
        titleText = subtitleText.getResources().getString(R.string.setup_waiting_email_confirmation_title, titleText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The listener is attached once per full rebind, never per model change.
        this.actionButton.setOnClickListener(clickListener);
    }
    // Same mask as the formatting step, so the subtitle is only set when titleText has just been
    // built.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, titleText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected here, so the models reach this binding only through setViewModel
        // and setModel.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
