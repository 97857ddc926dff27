/*
 * Binds a TimeMachineItem and an ActionHandler into a row of nine views. Each setter stores its
 * variable, raises a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and writes only the views the bits cover: five text views for days, months
 * and year, plus list spacing and the click listener on a full rebind. Clicks return through
 * onPositionClick, which reads the handler and item as they are at that moment. The constructor
 * calls invalidateAll last, after every view field is set, because the first pass uses them all.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;
import com.elmera.commons.database.model.TimeMachineItem;

/**
 * Binds a time machine mItem's start and end dates and year into text views, and sends clicks on
 * the click area to the action handler.
 */
public class ItemTimeMachineBindingImpl extends ItemTimeMachineBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids that carry no binding tag to fixed slots in the bindings array.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The view with this id goes to index 8. The other eight views come from layout binding
        // tags at indexes 0 to 7.
        viewsWithIds.put(com.elmera.android.R.id.view, 8);
    }

    /**
     * The root FrameLayout from slot 0.
     */
    private final FrameLayout container;
    /**
     * The view from slot 7. It receives clickListener on a full rebind.
     */
    private final View clickArea;
    /**
     * Created once in the constructor. It is attached only when the full-rebind bit is set.
     */
    private final View.OnClickListener clickListener;


    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public ItemTimeMachineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has nine slots: indexes 0 to 7 come from binding tags and index 8 from
        // viewsWithIds. The private constructor reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ItemTimeMachineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters, not the index
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[8]
            , (TextView) bindings[5]
            );
        // Each captured view has its tag cleared once this binding holds it.
        this.tagText.setTag(null);
        this.durationText.setTag(null);
        this.itemsList.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.clickArea = (View) bindings[7];
        this.clickArea.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit raised on
        // another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind flag. It passes the 0x6 text mask as well as the one-time
            // setup branch.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int _listenerId, View _view) {
        // Both fields are copied to locals once, so the null check and the call see the same
        // handler.
        ActionHandler handler = mState;
        // The mItem may be null. It is handed to the handler as is, and only a missing handler
        // suppresses the click.
        TimeMachineItem timeMachineItem = mItem;
        boolean handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
            handler.onItemClick(timeMachineItem);
        }
    }

    @Override
    public void setState(ActionHandler State) {
        this.mState = State;
        synchronized (this) {
            // The mState flag 0x1 is outside both masks in executeBindings. The handler is read
            // fresh at click time, so no view needs updating.
            dirtyFlags |= 0x1L;
        }
        // Change listeners on this binding receive this id for the state variable.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setItem(TimeMachineItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x2 is the item bit. It falls inside the 0x6 mask, so the next pass rewrites all
            // five text views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // raises its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every getter below sees the same item, even if setItem runs meanwhile.
        TimeMachineItem mItem = this.mItem;
        String endDayString = null;
        String endMonth = null;
        String startMonth = null;
        String startDayString = null;
        String yearString = null;

        // 0x6 is the mItem flag plus the full rebind, so the text is recomputed after a new mItem or
        // on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            int startDay = 0;
            int endDay = 0;
            int year = 0;

            // With no mItem the day and year numbers default to 0 and show as "0", while the month
            // fields stay null.
            if (mItem != null) {
                startDay = mItem.getStartDay();
                endMonth = mItem.getEndMonth();
                endDay = mItem.getEndDay();
                year = mItem.getYear();
                startMonth = mItem.getStartMonth();
            }

            // For example, a start day of 7 and a year of 2019 become the strings "7" and "2019".
            startDayString = String.valueOf(startDay);
            endDayString = String.valueOf(endDay);
            yearString = String.valueOf(year);
        }
        // Same mask as the block above, so exactly the strings just computed are written. When the
        // mask fails, all five views stay untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // The mapping is tagText gets the end day, durationText the end month, timeText the
            // start day, dateText the start month and countText the year.
            TextViewBindingAdapter.setText(this.tagText, endDayString);
            TextViewBindingAdapter.setText(this.durationText, endMonth);
            TextViewBindingAdapter.setText(this.timeText, startDayString);
            TextViewBindingAdapter.setText(this.dateText, startMonth);
            TextViewBindingAdapter.setText(this.countText, yearString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Spacing and the click listener are added only on a full rebind. Adding the spacing
            // on every mItem change could stack decorations on the list.
            ViewBindings.addItemSpacing(this.itemsList, this.itemsList.getResources().getDimension(com.elmera.android.R.dimen.list_item_time_machine_content_spacing));
            this.clickArea.setOnClickListener(this.clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mState
        flag 1 (0x2L): mItem
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The viewModel id goes to setState and the item id to setItem. Any other id returns
        // false, so the caller knows the variable was not taken here.
        if (BR.viewModel == variableId) {
            setState((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setItem((TimeMachineItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
