/*
 * Binds a power and display connection help card. Eleven views found by id and two text views from
 * the layout fill InfoCardBinding's fields. setPresenter stores the presenter and sets bit 0x1. A
 * full refresh (bit 0x2) attaches two ClickHandlers once, to titleText and to valueText. Their
 * clicks come back to onPositionClick with ids 2 and 1, and the presenter is read at click time. A
 * tap on titleText opens the troubleshooting link. A tap on valueText opens the firmware update
 * section. With no presenter, both taps do nothing.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.view.ActivityView;
import app.settings.SettingsSection;
import com.elmera.android.R;

public class PowerConnectBinding extends InfoCardBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_monument_box, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.image_power, 5);
    sViewsWithIds.put(R.id.instructor_power_off, 6);
    sViewsWithIds.put(R.id.horizontal_view_power, 7);
    sViewsWithIds.put(R.id.image_connect_to_display, 8);
    sViewsWithIds.put(R.id.instructor_connect_to_display, 9);
    sViewsWithIds.put(R.id.horizontal_view_connect_to_display, 10);
    sViewsWithIds.put(R.id.imageView_description_1, 11);
    sViewsWithIds.put(R.id.description_1, 12);
    sViewsWithIds.put(R.id.imageView_description_2, 13);
  }

  // views
  @NonNull
  private final ConstraintLayout root;

  // variables
  private final View.OnClickListener clickListener1;

  private final View.OnClickListener clickListener2;

  // runtime
  private long mDirtyFlags = -1L;

  public PowerConnectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: 0 is the root, 1 and 2 come from the layout, and 3 to 13 are found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
        sViewsWithIds));
  }

  private PowerConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[1]
        , (View) bindings[10]
        , (View) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[11]
        , (ImageView) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    clickListener1 = new ClickHandler(this, 2);
    clickListener2 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the listener bit used by executeBindings.
        mDirtyFlags = 0x2L;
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
  public void setPresenter(@Nullable ActivityView presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // executeBindings never tests 0x1, so a new presenter changes no view and is used only on
      // the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // titleText leads to case 2 (open URL) and valueText to case 1 (firmware update).
      this.titleText.setOnClickListener(clickListener1);
      this.valueText.setOnClickListener(clickListener2);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // presenter
    ActivityView presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter != null
    boolean presenterJavaLangObjectNull1 = false;
    // titleText.getResources().getString(R.string.generic_troubleshooting_link)
    String titleTextGetResourcesGetStringRStringGenericTroubleshootingLink = null;
    // titleText.getResources()
    android.content.res.Resources titleTextGetResources = null;
    // titleText
    android.widget.TextView titleText = null;

    // The callback id chooses the action, and any other id is ignored.
    switch(callbackArg_0) {
      case 1: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // presenter.handleLink(SettingsSection.FIRMWARE_UPDATE)
        if (presenterJavaLangObjectNull) {
          // For example, tapping valueText with a presenter set calls handleLink(FIRMWARE_UPDATE).
          presenter.handleLink(SettingsSection.FIRMWARE_UPDATE);
        }
        break;
      }
      case 2: {
        // presenter != null
        presenterJavaLangObjectNull1 = (presenter) != (null);
        // presenter.openUrl(titleText.getResources().getString(R.string.generic_troubleshooting_link))
        if (presenterJavaLangObjectNull1) {
          // titleText.getResources()
          titleText = this.titleText;
          // The link string is looked up through titleText's resources, and only when a presenter
          // exists.
          titleTextGetResources = titleText.getResources();
          // titleText.getResources().getString(R.string.generic_troubleshooting_link)
          titleTextGetResourcesGetStringRStringGenericTroubleshootingLink = titleTextGetResources.getString(R.string.generic_troubleshooting_link);

          presenter.openUrl(titleTextGetResourcesGetStringRStringGenericTroubleshootingLink);
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // presenter is the only variable accepted by id. Any other id returns false and leaves the
        // state unchanged.
        if (BR.presenter == variableId) {
            setPresenter((ActivityView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
