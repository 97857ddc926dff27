/*
 * Binds one string onto the hint text view of a layout that also holds a circle view and a divider
 * view. The constructor maps the view tree into four slots, passes three of them to the superclass
 * and calls invalidateAll, so the first pass always writes the text. setText or setVariable store
 * the string and set a dirty bit. executeBindings later snapshots and clears the bits under the
 * lock, and it pushes the text only when a relevant bit is set.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmera.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CircleDividerBinding extends TroubleshootingHintBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        INCLUDES = null;
        // Views with these ids land in slots 2 and 3 of the mapped array; slot 0 is the root and
        // slot 1 is the hint text.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.circle, 2);
        VIEW_IDS.put(R.id.divider, 3);
    }

    public CircleDividerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private CircleDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0,
                (View) os[2],
                (View) os[3],
                (TextView) os[1]
        );
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh and replaces any earlier bits; because it lies inside
            // mask 3, the next pass always writes the text.
            this.dirtyFlags = (1L << 1);
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String string) {
        this.text = string;
        synchronized (this) {
            dirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsX;
        // Copying and clearing the flags under the lock means a setText that arrives after the
        // snapshot sets a fresh bit, so the following pass picks it up instead of losing it.
        synchronized (this) {
            dirtyFlagsX = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String textValue = text;
        // Mask 3 covers bit 0 (setText) and bit 1 (invalidateAll); for example, after setText
        // alone the flags are 1, 1 & 3 is 1, so the text view is updated.
        if ((dirtyFlagsX & 3L) != 0) {
            TextViewBindingAdapter.setText(hintText, textValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the text variable is accepted; any other id returns false, so the caller can tell
        // it was not applied.
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
