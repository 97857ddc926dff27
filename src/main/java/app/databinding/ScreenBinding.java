/*
 * Abstract base holding a screen's toolbar binding and six included bindings, each given once by a
 * subclass constructor and exposed as a public final field. Parameter names do not match field
 * names: layoutProfile is stored as contentBinding, profileCollapsible as listBinding, profileMain
 * as footerBinding, profileCategories as sideBinding, profileProjects as emptyStateBinding and
 * profileContributions as overlayBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {

    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount,
                            ToolbarBinding toolbarBinding, LayoutSettingsConnectionBinding layoutProfile, ProfileSectionBinding profileCollapsible, ProfileBinding profileMain, ChoiceBinding profileCategories, LayoutSettingsSecurityBinding profileProjects, DualModelBinding profileContributions) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.contentBinding = layoutProfile;
        this.listBinding = profileCollapsible;
        this.footerBinding = profileMain;
        this.sideBinding = profileCategories;
        this.emptyStateBinding = profileProjects;
        this.overlayBinding = profileContributions;
    }

    public final ToolbarBinding toolbarBinding;
    public final LayoutSettingsConnectionBinding contentBinding;
    public final ProfileSectionBinding listBinding;
    public final ProfileBinding footerBinding;
    public final ChoiceBinding sideBinding;
    public final LayoutSettingsSecurityBinding emptyStateBinding;
    public final DualModelBinding overlayBinding;
}
