/*
 * Abstract binding base that exposes the layout's RecyclerView to callers and keeps the dialog
 * variable in a protected field, which concrete subclasses fill and react to through setDialog.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.app.ui.main.changelog.ChangelogDialog;

public abstract class ChangelogDialogBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected ChangelogDialog dialog;

    public abstract void setDialog(ChangelogDialog ChangelogDialog);

    protected ChangelogDialogBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView RecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = RecyclerView;
    }
}
