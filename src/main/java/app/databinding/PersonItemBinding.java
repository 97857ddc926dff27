/*
 * Binds a person row. setPerson and setModel store their value, mark a bit and request a rebind.
 * executeBindings writes the photo and name from the person, and a tap on the row hands the
 * current person to the ActionHandler through onPositionClick. The model is read only when the tap
 * arrives, so its bit is in no executeBindings mask.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ActionHandler;
import app.util.ViewBindings;
import com.elmera.commons.database.model.Person;

public class PersonItemBinding extends SearchPersonItemBinding implements ClickHandler.ClickCallback {

    private final LinearLayout container;
    private final TextView nameLabel;
    /**
     * Created once with id 1. onPositionClick ignores the id because this row has only one tap
     * target.
     */
    private final View.OnClickListener clickListener;

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 is the model, bit 2 the person and bit 4 a full invalidate.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void onPositionClick(final int n, final View view) {
        // Both fields are read at tap time, so a row rebound to another person passes the new one.
        // A null person is passed on unchanged, and a null model drops the tap.
        final ActionHandler model = this.model;
        final Person person = this.person;
        if (model != null) {
            model.onItemClick(person);
        }
    }

    public PersonItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // Three views: the row container at 0, the avatar at 1 and the name label at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, PersonItemBinding.includes, PersonItemBinding.viewsWithIds));
    }

    private PersonItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] o) {
        super(bindingComponent, view, 0, (ImageView) o[1]);
        this.avatar.setTag((Object)null);
        this.container = ((LinearLayout)o[0]);
        this.container.setTag((Object)null);
        this.nameLabel = ((TextView)o[2]);
        this.nameLabel.setTag((Object)null);
        this.setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Person person = this.person;
        // 0x6 is a new person or a full invalidate. With a null person, the photo loader receives
        // null and the label's text is set to null.
        final long n = dirtyFlags & 0x6L;
        String name = null;
        if (n != 0L && person != null) {
            name = person.getName();
        }
        if (n != 0L) {
            ViewBindings.loadPersonPhotoNoBackground(this.avatar, person);
            TextViewBindingAdapter.setText(this.nameLabel, name);
        }
        // The listener is attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    static {
        includes = null;
        viewsWithIds = null;
    }

    @Override
    public void setModel(final ActionHandler model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPerson(final Person person) {
        this.person = person;
        synchronized (this) {
            // Bit 2 refreshes both the photo and the name on the next pass.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
