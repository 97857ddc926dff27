/*
 * Declares the abstract diagnostic-screen binding. It holds the included toolbar binding plus the
 * enabled and viewModel values, which subclass setters assign and then use in their bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.diagnostics.DiagnosticView;

/**
 * Base for a screen with an included toolbar, an enabled flag and a view model.
 */
public abstract class ActivityDiagnosticBinding extends ViewDataBinding {

    @NonNull public final ToolbarBinding toolbar;

    /**
     * A boxed Boolean, so null means not yet set, as distinct from false.
     */
    protected Boolean enabled;
    /**
     * Null until setViewModel runs; the subclass click handling checks for null before calling it.
     */
    protected DiagnosticView viewModel;

    protected ActivityDiagnosticBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DiagnosticView DiagnosticView);
    public abstract void setEnabled(@Nullable Boolean Boolean);
}
