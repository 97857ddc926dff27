/*
 * Binds a browse app bar to a GalleryViewState. The card title shows the model's title text, and
 * its visibility follows the model's loading flag. setState registers the model, and the rebind
 * pass registers its title and loading observables in slots 1 and 2. Each change callback ORs a
 * bit and lets the base class schedule a rebind. executeBindings then re-reads only the child
 * whose mask matched, so a loading change never touches the text; apart from clearing tags, no
 * other view is written.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.gallery.GalleryViewState;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds a browse app bar card. Bits: 0x1 card model, 0x2 title observable, 0x4 loading flag, 0x8
 * full rebind.
 */
public class ToolbarBrowseBindingImpl extends ToolbarBrowseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 6 of the seven-slot array that mapBindings fills. The
     * constructor then casts each slot to its view type.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_toolbar, 2);
        sViewsWithIds.put(R.id.title_wrapper, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.browse_options, 5);
        sViewsWithIds.put(R.id.search, 6);
    }
    private long mDirtyFlags = -1L;
    private final AppBarLayout appBar;
    public ToolbarBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the base constructor, so slot 1 becomes cardSubtitle and slot 4
     * becomes cardTitle. Mixing them up would bind the wrong TextView without a compile error.
     */
    private ToolbarBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the model, 1 the title field, 2 the loading flag.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.cardTitle.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 initial flags with the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every branch, because each mask below includes it.
                mDirtyFlags = 0x8L;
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

    /**
     * Each registered observable reports through its slot. Returning true lets the base class
     * schedule a rebind; an unknown slot or field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarState((GalleryViewState) object, fieldId);
            case 1 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeBrowseFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarState(GalleryViewState ToolbarState, int fieldId) {
        // field id 0 stands for a change of the whole observable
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
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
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
    private boolean onChangeBrowseFlag(ObservableBoolean BrowseFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(GalleryViewState CardModel) {
        // Registers the new model in slot 0, so its whole-object changes set 0x1 and re-read both
        // children.
        updateRegistration(0, CardModel);
        this.state = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers the work, so setting the model and then firing observables in quick
        // succession collapses into one executeBindings.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Example: if only the loading flag changed, the flags are 0x4. Mask 0xb misses, so the title
     * is neither read nor written, while 0xd hits, so the flag is read and the visibility
     * rewritten. A new model (0x1) hits both masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading state once into a local keeps both branches on the same model, even if setState
        // runs during the pass.
        GalleryViewState toolbarState = state;
        ObservableField<String> titleText = null;
        java.lang.String ifIdentifierIsTrue = null;
        ObservableBoolean flag = null;
        boolean boolean2 = false;


        // 0xf covers any bit. The inner masks split the work: 0xb re-reads the title on changes to
        // the model, the title or a full rebind. 0xd does the same for loading.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                if (toolbarState != null) {
                    // read toolbarState.getTitle()
                    titleText = toolbarState.title;
                }
                // Registering a null title unregisters the previous observable in slot 1.
                updateRegistration(1, titleText);

                if (titleText != null) {
                    // read toolbarState.getTitle().get()
                    ifIdentifierIsTrue = titleText.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (toolbarState != null) {
                    // read toolbarState.getLoading()
                    flag = toolbarState.loading;
                }
                // Slot 2 follows whichever loading object the current model holds. With no model
                // the slot is cleared and boolean2 stays false.
                updateRegistration(2, flag);

                if (flag != null) {
                    // read toolbarState.getLoading().get()
                    boolean2 = flag.get();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null model or title gives null text.
            TextViewBindingAdapter.setText(this.cardTitle, ifIdentifierIsTrue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title's visibility follows the loading flag. A null flag counts as false.
            ViewBindings.setVisibilityFromBoolean(this.cardTitle, boolean2);
        }
    }

    /**
     * Only BR.model is accepted; any other id returns false. A value that is not a
     * GalleryViewState fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setState((GalleryViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
