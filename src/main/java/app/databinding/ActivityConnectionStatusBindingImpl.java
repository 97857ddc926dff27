/*
 * Keeps fourteen observable values from a ConnectionStatusViewModel in sync with the text,
 * visibility, background and list content of a status screen. Each observable is registered under
 * a local id from 0 to 15. When one changes, onFieldChange routes to a handler that sets the
 * matching dirty bit 1<<id, and the next executeBindings reads only the values whose mask has a
 * set bit, reregisters their listeners and writes the affected views. setModel sets bit 0x4 and
 * invalidateAll sets 0x10000, and both bits are in every mask. The included toolbar binding is
 * invalidated, checked and executed alongside this one.
 */
package app.databinding;

import com.elmera.android.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.settings2.ConnectionStatusViewModel;
import app.util.ViewBindings;

import com.elmera.android.R;

/**
 * Concrete binding for the connection status screen; it holds one model, fourteen observable
 * fields read from it, and a toolbarBinding include.
 */
public class ActivityConnectionStatusBindingImpl extends ActivityConnectionStatusBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so every bit reads as set; the constructor's invalidateAll replaces it with
   * 0x10000 before any pass.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slot 0, the outer layout; it is used only in the constructor to clear its mapping tag.
   */
  private final LinearLayout rootLayout;

  /**
   * Slot 10; its visibility follows hasItems, so it shows only when the list has entries.
   */
  private final TextView primaryText;

  /**
   * Slot 2; it shows the model's Header text.
   */
  private final TextView secondaryText;

  static {
    // Sixteen mapped slots; the toolbarBinding include takes slot 12 and the unbound icons and divider
    // take 13 through 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The root, slot 0, includes the toolbar layout and places its binding in slot 12.
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {12}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // These three views are found by view id rather than by tag; the constructor casts slots 13
    // and 15 to ImageView and slot 14 to View.
    sViewsWithIds.put(R.id.ethernet_icon, 13);
    sViewsWithIds.put(R.id.divider, 14);
    sViewsWithIds.put(R.id.wifi_icon, 15);
  }


  public ActivityConnectionStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns sixteen slots, indexed as the private constructor expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  /**
   * Each observable has its own dirty bit; for subtitle it is 0x400, matching local id 10 since
   * bit n is 1<<n.
   */
  private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
    // Only field id 0 is handled; any other id returns false and leaves the flags untouched, and
    // the same holds for every handler below.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Label is local id 6, so its bit is 1<<6 = 0x40; it drives the text of nameView.
   */
  private boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local id 8 gives 0x100; Status fills the text of statusView.
   */
  private boolean onStatusChanged(ObservableField<String> Status, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local id 15 gives 0x8000, the highest field bit; Footer fills footerView.
   */
  private boolean onFooterChanged(ObservableField<String> Footer, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * The toolbarBinding include takes bit 0x1000, which matches its local id 12.
   */
  private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x1000 is outside the 0x1efff read mask and every write mask, so a toolbar change
          // alone reads no model values.
          mDirtyFlags |= 0x1000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Model is local id 2 and bit 4; every field mask includes 4, so a new model rereads every
   * field.
   */
  private boolean onViewModelChanged(ConnectionStatusViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local id 14 gives 0x4000; Header fills secondaryText.
   */
  private boolean onHeaderChanged(ObservableField<String> Header, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Title is id 0 with bit 0x1; it sets the text of titleView, while Connected sets its
   * visibility.
   */
  private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Id 5 with bit 0x20; it feeds the text of countView.
   */
  private boolean onDescriptionChanged(ObservableField<String> Description, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Id 11 with bit 0x800; it feeds the text of detailView.
   */
  private boolean onDetailChanged(ObservableField<String> Detail, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Id 3 with bit 0x8; it controls the visibility of titleView.
   */
  private boolean onConnectedChanged(ObservableBoolean Connected, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Id 9 with bit 0x200; it controls the visibility of countView.
   */
  private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Id 13 with bit 0x2000; it controls the visibility of subtitleView.
   */
  private boolean onVisibleChanged(ObservableBoolean Visible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Id 1 with bit 0x2; it controls the visibility of nameView.
   */
  private boolean onRefreshingChanged(ObservableBoolean Refreshing, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Id 4 with bit 0x10; it controls the visibility of statusView.
   */
  private boolean onExpandedChanged(ObservableBoolean Expanded, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Items take bit 0x80; an add or remove marks the list, the background and the visibilities as
   * dirty.
   */
  private boolean onItemsChanged(ObservableList<String> Items, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, even 0x1000 from the toolbar, counts as pending until the next pass clears
        // it.
        if(mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbarBinding include keeps its own dirty state, so it is checked as well.
    if (this.toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 65536 is 0x10000, the invalidate-all bit; every mask in executeBindings contains it.
        mDirtyFlags = 65536L;
    }
    // The include is invalidated along with this binding directly, not through a dirty bit.
    this.toolbarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Local ids must match the updateRegistration indices used in executeBindings, for example 7 for
   * items.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case casts the object to the type registered under that id in executeBindings or
    // setModel.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onRefreshingChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onViewModelChanged((ConnectionStatusViewModel) object, fieldId);
      case 3 :
        return onConnectedChanged((ObservableBoolean) object, fieldId);
      case 4 :
        return onExpandedChanged((ObservableBoolean) object, fieldId);
      case 5 :
        return onDescriptionChanged((ObservableField<String>) object, fieldId);
      case 6 :
        return onLabelChanged((ObservableField<String>) object, fieldId);
      case 7 :
        return onItemsChanged((ObservableList<String>) object, fieldId);
      case 8 :
        return onStatusChanged((ObservableField<String>) object, fieldId);
      case 9 :
        return onEnabledChanged((ObservableBoolean) object, fieldId);
      case 10 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 11 :
        return onDetailChanged((ObservableField<String>) object, fieldId);
      case 12 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
      case 13 :
        return onVisibleChanged((ObservableBoolean) object, fieldId);
      case 14 :
        return onHeaderChanged((ObservableField<String>) object, fieldId);
      case 15 :
        return onFooterChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  /**
   * Registers the model in slot 2, so the model's own changes set bit 4 through
   * onViewModelChanged.
   */
  @Override
  public void setModel(ConnectionStatusViewModel Model) {
    // Registering before storing drops the listener on the old model as the new one is attached; a
    // null model unregisters slot 2.
    updateRegistration(2, Model);
    this.viewModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Property id 63 is passed on to listeners bound to this binding's model property.
    notifyPropertyChanged(63);
    // requestRebind schedules executeBindings instead of running it at once, so several setters
    // called in a row share one pass.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so changes arriving during the pass are kept
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The model is read once, so every value in a pass comes from the same object even if setModel
    // runs in the meantime.
    ConnectionStatusViewModel ModelGet = this.viewModel;
    // The defaults are null and false, so when the model or a field is null the views written in
    // this pass get null text and false visibility.
    String TitleGet = null;
    boolean RefreshingGet = false;
    boolean ConnectedGet = false;
    boolean ExpandedGet = false;
    String DescriptionGet = null;
    String LabelGet = null;
    ObservableList<String> ItemsGet = null;
    boolean hasItems = false;
    Drawable BackgroundAsset = null;
    String StatusGet = null;
    boolean EnabledGet = false;
    String SubtitleGet = null;
    String DetailGet = null;
    boolean VisibleGet = false;
    String HeaderGet = null;
    String FooterGet = null;

    // 0x1efff covers every field bit, the model bit and invalidate-all; with none set, no values
    // are read.
    if ((dirtyFlags & 0x1efffL) != 0) {
        // For example, a Title change sets 0x1, and 0x1 & 0x10005 is nonzero, so only this block
        // and the titleView text write run; a setModel, which sets 0x4, runs every block.
        if ((dirtyFlags & 0x10005L) != 0) {
            ObservableField<String> TitleField = null;
            // When the model is null the field stays null, updateRegistration clears slot 0 and
            // TitleGet keeps its null default.
            if (ModelGet != null) {
                // read Model.Title
                TitleField = ModelGet.getTitle();
            }
            // Reregistering drops the listener on the old field, so a model swap stops updates
            // from the previous model.
            this.updateRegistration(0, TitleField);
            if (TitleField != null) {
                // read Model.Title.get()
                TitleGet = TitleField.get();
            }
        }
        // Every mask is built as 0x10000 | 0x4 | the field bit; here 0x10006 = 0x10000 + 0x4 + 0x2
        // for Refreshing.
        if ((dirtyFlags & 0x10006L) != 0) {
            ObservableBoolean RefreshingField = null;
            if (ModelGet != null) {
                // read Model.Refreshing
                RefreshingField = ModelGet.getRefreshing();
            }
            this.updateRegistration(1, RefreshingField);
            if (RefreshingField != null) {
                // read Model.Refreshing.get()
                RefreshingGet = RefreshingField.get();
            }
        }
        if ((dirtyFlags & 0x1000cL) != 0) {
            ObservableBoolean ConnectedField = null;
            if (ModelGet != null) {
                // read Model.Connected
                ConnectedField = ModelGet.getConnected();
            }
            this.updateRegistration(3, ConnectedField);
            if (ConnectedField != null) {
                // read Model.Connected.get()
                ConnectedGet = ConnectedField.get();
            }
        }
        if ((dirtyFlags & 0x10014L) != 0) {
            ObservableBoolean ExpandedField = null;
            if (ModelGet != null) {
                // read Model.Expanded
                ExpandedField = ModelGet.getExpanded();
            }
            this.updateRegistration(4, ExpandedField);
            if (ExpandedField != null) {
                // read Model.Expanded.get()
                ExpandedGet = ExpandedField.get();
            }
        }
        if ((dirtyFlags & 0x10024L) != 0) {
            ObservableField<String> DescriptionField = null;
            if (ModelGet != null) {
                // read Model.Description
                DescriptionField = ModelGet.getDescription();
            }
            this.updateRegistration(5, DescriptionField);
            if (DescriptionField != null) {
                // read Model.Description.get()
                DescriptionGet = DescriptionField.get();
            }
        }
        if ((dirtyFlags & 0x10044L) != 0) {
            ObservableField<String> LabelField = null;
            if (ModelGet != null) {
                // read Model.Label
                LabelField = ModelGet.getLabel();
            }
            this.updateRegistration(6, LabelField);
            if (LabelField != null) {
                // read Model.Label.get()
                LabelGet = LabelField.get();
            }
        }
        if ((dirtyFlags & 0x10084L) != 0) {
            if (ModelGet != null) {
                // read Model.Items
                ItemsGet = ModelGet.getItems();
            }
            // The list itself is registered in slot 7, so changes to its contents, not only its
            // replacement, set 0x80; the background drawable below is resolved against the
            // container's context.
            this.updateRegistration(7, ItemsGet);
            // A null list counts as empty, so hasItems is false and the connected background is
            // used.
            hasItems = (ItemsGet != null ? ItemsGet.size() : 0) != 0;
            // records which background branch was taken
            if ((dirtyFlags & 0x10084L) != 0) {
                // 262144 is 0x40000 and 131072 is 0x20000; these bits record the branch taken for
                // this pass only.
                dirtyFlags |= hasItems ? 262144L : 131072L;
            }
            // Backgrounds are reversed on purpose by name: any items select the disconnected
            // gradient.
            BackgroundAsset = AppCompatResources.getDrawable(this.container.getContext(),
                hasItems ? R.drawable.background_disconnected_status_gradient
                    : R.drawable.background_connected_status_gradient);
        }
        if ((dirtyFlags & 0x10104L) != 0) {
            ObservableField<String> StatusField = null;
            if (ModelGet != null) {
                // read Model.Status
                StatusField = ModelGet.getStatus();
            }
            this.updateRegistration(8, StatusField);
            if (StatusField != null) {
                // read Model.Status.get()
                StatusGet = StatusField.get();
            }
        }
        if ((dirtyFlags & 0x10204L) != 0) {
            ObservableBoolean EnabledField = null;
            if (ModelGet != null) {
                // read Model.Enabled
                EnabledField = ModelGet.getEnabled();
            }
            this.updateRegistration(9, EnabledField);
            if (EnabledField != null) {
                // read Model.Enabled.get()
                EnabledGet = EnabledField.get();
            }
        }
        if ((dirtyFlags & 0x10404L) != 0) {
            ObservableField<String> SubtitleField = null;
            if (ModelGet != null) {
                // read Model.Subtitle
                SubtitleField = ModelGet.getSubtitle();
            }
            this.updateRegistration(10, SubtitleField);
            if (SubtitleField != null) {
                // read Model.Subtitle.get()
                SubtitleGet = SubtitleField.get();
            }
        }
        if ((dirtyFlags & 0x10804L) != 0) {
            ObservableField<String> DetailField = null;
            if (ModelGet != null) {
                // read Model.Detail
                DetailField = ModelGet.getDetail();
            }
            this.updateRegistration(11, DetailField);
            if (DetailField != null) {
                // read Model.Detail.get()
                DetailGet = DetailField.get();
            }
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            ObservableBoolean VisibleField = null;
            if (ModelGet != null) {
                // read Model.Visible
                VisibleField = ModelGet.getVisible();
            }
            // Visible registers at 13 because 12 is the toolbar include's id, so the ids jump from
            // 11 to 13.
            this.updateRegistration(13, VisibleField);
            if (VisibleField != null) {
                // read Model.Visible.get()
                VisibleGet = VisibleField.get();
            }
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            ObservableField<String> HeaderField = null;
            if (ModelGet != null) {
                // read Model.Header
                HeaderField = ModelGet.getHeader();
            }
            this.updateRegistration(14, HeaderField);
            if (HeaderField != null) {
                // read Model.Header.get()
                HeaderGet = HeaderField.get();
            }
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            ObservableField<String> FooterField = null;
            if (ModelGet != null) {
                // read Model.Footer
                FooterField = ModelGet.getFooter();
            }
            this.updateRegistration(15, FooterField);
            if (FooterField != null) {
                // read Model.Footer.get()
                FooterGet = FooterField.get();
            }
        }
    }
    // Each write uses the same mask as the matching read, so a view is touched only when its
    // inputs changed.
    if ((dirtyFlags & 0x10804L) != 0) {
        TextViewBindingAdapter.setText(this.detailView, DetailGet);
    }
    if ((dirtyFlags & 0x10005L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, TitleGet);
    }
    if ((dirtyFlags & 0x1000cL) != 0) {
        // Title visibility follows Connected, while its text follows Title.
        ViewBindings.setVisibilityFromBoolean(this.titleView, ConnectedGet);
    }
    if ((dirtyFlags & 0x10024L) != 0) {
        TextViewBindingAdapter.setText(this.countView, DescriptionGet);
    }
    if ((dirtyFlags & 0x10204L) != 0) {
        ViewBindings.setVisibilityFromBoolean(this.countView, EnabledGet);
    }
    // One mask drives four writes. For example, with two items hasItems is true and both
    // primaryText and recyclerView show; with zero items or a null list both are hidden, and the
    // adapter gets that empty or null list.
    if ((dirtyFlags & 0x10084L) != 0) {
        ViewBindingAdapter.setBackground(this.container, BackgroundAsset);
        ViewBindings.setVisibilityFromBoolean(this.primaryText, hasItems);
        ViewBindings.setVisibilityFromBoolean(this.recyclerView, hasItems);
        // The cast requires the model's list to be an ArrayList or a subtype of it.
        ViewBindings.setAdapterItems(this.recyclerView, (java.util.ArrayList<String>) ItemsGet);
    }
    if ((dirtyFlags & 0x14004L) != 0) {
        TextViewBindingAdapter.setText(this.secondaryText, HeaderGet);
    }
    // Top spacing is added only on a full invalidate, so it is applied once per invalidateAll and
    // never on field changes.
    if ((dirtyFlags & 0x10000L) != 0) {
        RecyclerView LRv = this.recyclerView;
        ViewBindings.addTopSpacing(LRv,
            LRv.getResources().getDimension(R.dimen.settings_connection_status_recycler_spacing));
    }
    if ((dirtyFlags & 0x18004L) != 0) {
        TextViewBindingAdapter.setText(this.footerView, FooterGet);
    }
    if ((dirtyFlags & 0x10404L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, SubtitleGet);
    }
    // subtitleView takes its text from Subtitle (0x400) and its visibility from Visible (0x2000),
    // so either can change without rewriting the other.
    if ((dirtyFlags & 0x12004L) != 0) {
        ViewBindings.setVisibilityFromBoolean(this.subtitleView, VisibleGet);
    }
    if ((dirtyFlags & 0x10044L) != 0) {
        TextViewBindingAdapter.setText(this.nameView, LabelGet);
    }
    if ((dirtyFlags & 0x10006L) != 0) {
        ViewBindings.setVisibilityFromBoolean(this.nameView, RefreshingGet);
    }
    if ((dirtyFlags & 0x10104L) != 0) {
        TextViewBindingAdapter.setText(this.statusView, StatusGet);
    }
    if ((dirtyFlags & 0x10014L) != 0) {
        ViewBindings.setVisibilityFromBoolean(this.statusView, ExpandedGet);
    }
    // The toolbarBinding include is always run last, whatever flags are set.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }

  /**
   * Receives the sixteen slots from mapBindings and hands thirteen of them to the base constructor
   * in its parameter order; slots 0, 2 and 10 are kept here as rootLayout, secondaryText and
   * primaryText.
   */
  private ActivityConnectionStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 16 equals the ids 0 to 15 used in onFieldChange; the cast indices
    // must match the layout mapping.
    super(bindingComponent, root, 16
        , (ToolbarBinding) bindings[12]
        , (View) bindings[14]
        , (TextView) bindings[3]
        , (ImageView) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[1]
        , (RecyclerView) bindings[11]
        , (TextView) bindings[6]
        , (ImageView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // The include must be contained so it takes this binding's lifecycle and dirty handling.
    this.setContainedBinding(this.toolbarBinding);
    // Clears the mapping tags on the views that receive values; iconView, avatarView and divider
    // are not touched here.
    this.detailView.setTag(null);
    this.titleView.setTag(null);
    this.countView.setTag(null);
    this.container.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryText = (TextView) bindings[10];
    this.primaryText.setTag(null);
    this.secondaryText = (TextView) bindings[2];
    this.secondaryText.setTag(null);
    this.recyclerView.setTag(null);
    this.footerView.setTag(null);
    this.subtitleView.setTag(null);
    this.nameView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);

    // Starting at invalidate-all makes the first pass read every field and apply the spacing.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((ConnectionStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
