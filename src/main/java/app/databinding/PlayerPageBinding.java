/*
 * Binds a video player page: the player view, a gradient, the loading and favorite progress bars,
 * date and location text, and share, calendar, favorite and close controls. All of these are
 * looked up by id into SurpriseVideoBinding's fields. There are no variables or expressions, so
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.PhotoLoadingProgressBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class PlayerPageBinding extends SurpriseVideoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ten ids fill slots 1 to 10. Slot 0 is the root, which is why mapBindings is called with 11.
    sViewsWithIds.put(R.id.player_view, 1);
    sViewsWithIds.put(R.id.gradient_bot, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.date, 4);
    sViewsWithIds.put(R.id.location, 5);
    sViewsWithIds.put(R.id.share, 6);
    sViewsWithIds.put(R.id.calendar, 7);
    sViewsWithIds.put(R.id.favorite, 8);
    sViewsWithIds.put(R.id.favorite_progress_bar, 9);
    sViewsWithIds.put(R.id.close, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout root;

  // runtime
  private long mDirtyFlags = -1L;

  public PlayerPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
        sViewsWithIds));
  }

  private PlayerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order follows the id names alphabetically, not the slots: calendar 7, close
    // 10, date 4, favorite 8, favorite_progress_bar 9, gradient_bot 2, location 5, player_view 1,
    // progress_bar 3, share 6.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageButton) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (ProgressBar) bindings[9]
        , (View) bindings[2]
        , (TextView) bindings[5]
        , (StyledPlayerView) bindings[1]
        , (PhotoLoadingProgressBar) bindings[3]
        , (TextView) bindings[6]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks that the first pass is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no views to update. Clearing the flags ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, because no variables exist.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
