/*
 * Abstract base that exposes one MaterialToolbar as a public final field, set once by a subclass
 * constructor along with the root view and local field count passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                             MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public final MaterialToolbar toolbar;
}
