/*
 * Declares the binding for a dialog with a container and delete and cancel buttons, keeping the
 * views as final fields. Title, dialog, and the two enabled flags are stored in protected fields
 * by a subclass through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;

public abstract class DeleteAlbumDialogBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final Button deleteButton;

    public final Button cancelButton;

    protected String title;

    protected DeleteAlbumContentDialog dialog;

    protected Boolean cancelEnabled;

    protected Boolean deleteEnabled;

    protected DeleteAlbumDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                       LinearLayout container, Button deleteButton, Button cancelButton) {
        // localFieldCount is the number of observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setTitle(String title);
    public abstract void setDialog(DeleteAlbumContentDialog dialog);
    public abstract void setCancelEnabled(Boolean cancelEnabled);
    public abstract void setDeleteEnabled(Boolean deleteEnabled);
}
