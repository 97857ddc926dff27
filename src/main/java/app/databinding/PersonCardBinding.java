/*
 * Binds a person card to a Person record and an ActionHandler, showing avatar, name, a formatted
 * content count and a badge for unverified faces. Each setter records its input as a dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the bits under the lock, recomputes
 * the display values and writes them through ViewBindings and TextViewBindingAdapter. Taps on the
 * root layout reach onPositionClick through a ClickHandler. That method reads the current handler
 * and person at click time and forwards the person to onItemClick.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ActionHandler;
import app.util.ContentCountFormatter;
import app.util.ViewBindings;

public class PersonCardBinding extends ItemPersonBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView countView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;

    public PersonCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the card, 1 the root layout, 4 the count view, and 2, 3 and 5 go to the
        // superclass. Both lookup tables are null, so no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PersonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
        );
        this.avatarView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.countView = (android.widget.TextView) bindings[4];
        this.countView.setTag(null);
        this.nameView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // listeners
        this.cardClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It installs the click listener and, through the 0x6
                // mask, also refreshes the person views.
                mDirtyFlags = 0x4L;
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
    public void setViewModel(@Nullable ActionHandler viewModel) {
        this.personViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks a new handler. No branch in executeBindings tests it alone, because
            // the handler is only read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPerson(@Nullable com.elmera.commons.database.model.Person person) {
        this.person = person;
        synchronized(this) {
            // Bit 0x2 marks a new person and falls inside the 0x6 mask that refreshes all four
            // person views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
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
        // field person
        com.elmera.commons.database.model.Person person = this.person;
        // field person.hasUnverifiedFaces
        boolean personHasUnverifiedFaces = false;
        // field person.name
        java.lang.String personName = null;
        // field person.totalContent
        int personTotalContent = 0;
        // field person.isHasUnverifiedFaces()
        boolean personIsHasUnverifiedFaces = false;
        // count text for person.totalContent, formatted with the root view's context
        java.lang.String personTotalContentText = null;

        // Worked case: setPerson leaves the flags at 0x2, and 0x2 & 0x6 is non-zero, so the values
        // are recomputed. setViewModel alone gives 0x1 & 0x6 = 0, and nothing is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null person the defaults remain: null name, count 0 and badge false. The
            // count text is still formatted from 0 below.
            if (person != null) {
                personHasUnverifiedFaces = person.isHasUnverifiedFaces();
                personName = person.getName();
                personTotalContent = person.getTotalContent();

                personIsHasUnverifiedFaces = personHasUnverifiedFaces;
            }
            personTotalContentText = ContentCountFormatter.getContentsCountText(getRoot().getContext(), personTotalContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // The person itself is passed to the photo loader, even when it is null.
                    ViewBindings.loadPersonPhoto(this.avatarView, person);
            TextViewBindingAdapter.setText(this.countView, personTotalContentText);
            TextViewBindingAdapter.setText(this.nameView, personName);
            ViewBindings.setVisibilityFromBoolean(this.badgeView, personIsHasUnverifiedFaces);
        }
        // The listener is set only on a full rebind, and on the root layout rather than the card
        // view.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.rootLayout.setOnClickListener(this.cardClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int viewId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ActionHandler viewModel = this.personViewModel;
        // person
        com.elmera.commons.database.model.Person person = this.person;

        // Without a handler the click is dropped. The person is forwarded as it is and may be
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(person);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): person
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setPerson((com.elmera.commons.database.model.Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
