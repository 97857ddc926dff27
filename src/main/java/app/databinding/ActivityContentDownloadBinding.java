/*
 * Declares an abstract binding that only hands the binding component, root view and observed-field
 * count to ViewDataBinding; the concrete subclass supplies all behavior.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with no variables and no exposed views beyond the root.
 */
public abstract class ActivityContentDownloadBinding extends ViewDataBinding {

    protected ActivityContentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
