/*
 * Shows a storage Volume on a card, with the formatted capacity in the title view and the label in
 * the subtitle view. setVolume, reached through setVariable with BR.item, stores the volume, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the mask and, if either bit is set, reads the volume. It then formats the capacity with
 * FileSizeFormatter using the root's context and writes both texts.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FileSizeFormatter;
import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a Volume's label and formatted capacity.
 */
public class VolumeCardBinding extends OfflineSdcardItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps imageView9 to slot 3; the card, subtitle and title are found by their tags.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    /**
     * Bit 0x1 is a new volume and 0x2 a full rebind; -1 keeps the binding pending until the first
     * pass.
     */
    private long dirtyFlags  =  -1L;
    private final MaterialCardView card;

    public VolumeCardBinding(DataBindingComponent  bindingComponent , View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES,
                SPARSE_VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            return (this.dirtyFlags != 0L);
        } 
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            this.dirtyFlags  =  2L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public void setVolume(Volume value )  {
        this.volume = value;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }

        // Announces property id 31 to listeners. Fields inside the volume are not observed, so
        // later changes to it need another setVolume or invalidateAll.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long l1;
        long l2  =  0L;
        String str2  =  null;

        synchronized(this) {
            l1  =  this.dirtyFlags;
            this.dirtyFlags  =  0L;
        }

        Volume volume  =  this.volume;
        String str1 = null;

        boolean bool = ((l1 & 0x3L) != 0L);
        if (bool) {
            // With a null volume the label stays null and the capacity stays 0, so the title still
            // shows the formatted value of 0.
            if (volume != null) {
                str2  =  volume.getLabel();
                l2  =  volume.getCapacity();
            }

            str1 = FileSizeFormatter.formatFileSize(getRoot().getContext(), l2);
        }

        if ((l1 & 0x3L) != 0L) {
            // The title receives the formatted size and the subtitle the label.
            TextViewBindingAdapter.setText((TextView) title, str1);
            TextViewBindingAdapter.setText((TextView) subtitle, str2);
        }
    }

    private VolumeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Superclass order: title (2), image (3), subtitle (1); the MaterialCardView in slot 0 is
        // kept here as card.
        super(bindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[3], (TextView)bindings[1]);
        this.title.setTag(null);
        this.card = (MaterialCardView)bindings[0];
        this.card.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        SPARSE_VIEW_IDS.put(R.id.imageView9, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVolume((Volume) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
