/*
 * Binds the user-settings screen: a root layout holding an included toolbar and a card holding two
 * included user layouts. The constructor registers the three child bindings as local fields 0–2. A
 * change on field id 0 of a child arrives through onFieldChange and sets that child's own dirty
 * bit. hasPendingBindings, invalidateAll and executeBindings act on this binding's mask first,
 * then forward to all three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.card.MaterialCardView;

public class UserSettingsBinding extends ContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 1 toolbar, 2 other user, 4 current user, 8 set by invalidateAll; the -1 start makes
   * bindings pending before the first pass.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final MaterialCardView cardView;

  static {
    // Five slots: slot 0 (root) includes the toolbar at slot 2; slot 1 (the card) includes the
    // other-user and current-user layouts at slots 3 and 4. No plain views need ids, so
    // sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    sIncludes.setIncludes( 1, new String[] {"layout_users_settings_other_user","layout_users_settings_current_user"}, new int[] {3,4}, new int[] {R.layout.layout_users_settings_other_user,R.layout.layout_users_settings_current_user});
    sViewsWithIds = null;
  }


  public UserSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * A change on the toolbarBinding sets dirty bit 1; only field id 0 counts.
   */
  private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onCurrentUserChanged(DialogFormBinding CurrentUser, int fieldId) {
    // Bit 4 is kept for the current-user include; other field ids return false and leave the mask
    // untouched.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 4;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onOtherUserChanged(UserDetailBinding OtherUser, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 2;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with its own pending work makes the parent pending even when the parent mask is 0.
    if (this.toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (this.optionsBinding.hasPendingBindings()) {
        return true;
    }
    if (this.contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any child-change bits with 8; each child is then invalidated
        // on its own.
        mDirtyFlags = 8;
    }
    this.toolbarBinding.invalidateAll();
    this.optionsBinding.invalidateAll();
    this.contentBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Local ids 0, 1 and 2 match the registration order of toolbarBinding, other user and current user.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
      case 1 :
        return onOtherUserChanged((UserDetailBinding) object, fieldId);
      case 2 :
        return onCurrentUserChanged((DialogFormBinding) object, fieldId);
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing before the children run means a change raised during their pass sets a fresh bit
      // that stays pending.
      mDirtyFlags = 0L;
    }
    // Children are executed every pass, whichever dirty bit was set.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    ViewDataBinding.executeBindingsOn(this.optionsBinding);
    ViewDataBinding.executeBindingsOn(this.contentBinding);
  }

  private UserSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per include; slots come from sIncludes: 2 toolbar, 4 current user, 3
    // other user.
    super(bindingComponent, root, 3
        , (ToolbarBinding) bindings[2]
        , (DialogFormBinding) bindings[4]
        , (UserDetailBinding) bindings[3]
        );
    // Runs after super so the child fields it reads are already assigned.
    this.setContainedBinding(this.toolbarBinding);
    this.setContainedBinding(this.contentBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardView = (MaterialCardView) bindings[1];
    this.cardView.setTag(null);
    this.setContainedBinding(this.optionsBinding);
    setRootTag(root);

    // Invalidates this binding and all three children, then requests the first rebind.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables are declared, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }
}
