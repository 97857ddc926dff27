/*
 * Groups three nested bindings under one screen binding: a toolbar, an options form and a user
 * detail view. Callers reach each nested binding through its final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final DialogFormBinding optionsBinding;
    @NonNull
    public final UserDetailBinding contentBinding;

    /**
     * Each nested binding is stored as given, and none is checked for null despite the
     * annotations.
     */
    protected ContentBinding(Object _bindingComponent, View _root, int localFieldCount, ToolbarBinding toolbarBinding, DialogFormBinding optionsBinding, UserDetailBinding contentBinding) {
        super(_bindingComponent, _root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.optionsBinding = optionsBinding;
        this.contentBinding = contentBinding;
    }
}
