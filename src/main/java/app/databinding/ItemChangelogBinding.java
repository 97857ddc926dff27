/*
 * Abstract data-binding base for a row whose only variable is a WhatsNew.Feature, which subclasses
 * store in item through setItem and bind to their views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import changelog.WhatsNew;

/**
 * Base binding for a list row bound to one WhatsNew.Feature; holds no view references.
 */
public abstract class ItemChangelogBinding extends ViewDataBinding {
    @Bindable
    protected WhatsNew.Feature item;

    protected ItemChangelogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable WhatsNew.Feature item);
}
