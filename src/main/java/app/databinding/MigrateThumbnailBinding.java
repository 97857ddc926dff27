/*
 * Binds the thumbnail migration dialog card to a MigrateThumbnailViewModel whose running, progress
 * and enabled observables are registered in separate slots. Each observable, the model itself and
 * the dialog set their own dirty bit. executeBindings recomputes and applies only the groups whose
 * mask covers a set bit: the status title and visibilities from running, the progress subtitle and
 * bar from progress, and the content or message visibility and bar mode from enabled. The cancel
 * button calls the dialog's resetAndDismiss, and the dialog field is read only at click time.
 */
package app.databinding;

import listeners.ClickHandler;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.settings.binding.MigrateThumbnailViewModel;
import app.util.ViewBindings;

import com.elmera.android.R;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog;
import com.google.android.material.card.MaterialCardView;

public class MigrateThumbnailBinding extends MigrateThumbnailDialogBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only the image is found by id, in slot 7; the other seven views come from binding tags
        // in the layout.
        viewsWithIds.put(R.id.image, 7);
    }

    private final View.OnClickListener clickListener;

    // Bit mask of bindings that still have to be applied.
    private long dirtyFlags = -1;

    private final MaterialCardView cardView;
    private final LinearLayout contentLayout;

    public MigrateThumbnailBinding(final DataBindingComponent component, final View view) {
        // mapBindings fills eight slots; the card sits at slot 0 and the content layout at slot 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewsWithIds));
    }

    /**
     * Bit 2 means the model itself changed. It lies in all three group masks, so every group is
     * recomputed.
     */
    private boolean onChangeViewModel(final MigrateThumbnailViewModel viewModel, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 2L;
        }
            return true;
    }

    /**
     * Bit 1 follows the running flag registered in slot 0; only the 0x23 group depends on it.
     */
    private boolean onChangeProgressFlag(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 1L;
        }
            return true;
    }

    /**
     * Bit 8 follows the observable from getEnabled, registered in slot 3; only the 0x2A group
     * depends on it.
     */
    private boolean onChangeIndeterminateFlag(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 8L;
        }
            return true;
    }

    /**
     * Bit 4 follows the progress ObservableInt in slot 2; only the 0x26 group depends on it.
     */
    private boolean onChangeProgressValue(final ObservableInt observableInt, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 4L;
        }
            return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() { 
        synchronized(this) {
            // Bit 32 is the full-invalidation bit. Every group mask includes it, and it alone sets
            // the click listener and the progress colors.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 3: {
                return this.onChangeIndeterminateFlag((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return this.onChangeProgressValue((ObservableInt) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((MigrateThumbnailViewModel) object, fieldId);
            }
            case 0: {
                return this.onChangeProgressFlag((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onPositionClick(final int sourceId, final View view) {
        // The dialog is read at click time, so a dialog set after binding is still used; with no
        // dialog the click does nothing.
        final MigrateThumbnailDialog dialog = this.dialog;
        final boolean hasDialog = dialog != null;
        if (hasDialog) {
            dialog.resetAndDismiss();
        }
    }

    @Override
    public void setDialog(final MigrateThumbnailDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // Bit 16 is in no mask that executeBindings checks, because the dialog is only read
            // when the button is clicked.
            dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setModel(final MigrateThumbnailViewModel model) {
        // Slot 1 observes the model object, so its notifications set bit 2 through
        // onChangeViewModel.
        this.updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MigrateThumbnailViewModel model = this.model;
        boolean notRunning = false;
        int progress = 0;
        boolean enabled = false;
        boolean notEnabled = false;
        boolean running = false;
        // 0x2F is every bit except 16, the dialog bit, so a dialog change on its own skips all
        // recomputation.
        final long modelDirty = dirtyFlags & 0x2F;
        String subtitle = null;
        String title = null;
        if (modelDirty != 0) {
            // 0x23 covers bits 1, 2 and 32. For example, a progress tick sets only bit 4; 4 & 0x23
            // = 0, so the title and visibilities are skipped and title stays null without being
            // applied.
            final long runningDirty = dirtyFlags & 0x23;
            if (runningDirty != 0) {
                ObservableBoolean observableBoolean;
                if (model != null) {
                    observableBoolean = model.getRunning();
                }
                else {
                    observableBoolean = null;
                }
                // Registering slot 0 again each pass keeps the listener on the current model's
                // running flag. Without one, running stays false, so notRunning becomes true.
                this.updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    running = observableBoolean.get();
                }
                if (runningDirty != 0) {
                    long branchFlag;
                    if (running) {
                        branchFlag = 512L;
                    }
                    else {
                        branchFlag = 256L;
                    }
                    dirtyFlags |= branchFlag;
                }
                // The title string is chosen by running, fetched from the status view's resources
                // and later set on that same view.
                title = this.statusView.getResources().getString(running ? R.string.settings_cache_location_migration_dialog_title_in_progress : R.string.settings_cache_location_migration_dialog_title_done);
                notRunning = !running;
            }
            else {
                title = null;
                notRunning = false;
            }
            subtitleBlock: {
                // 0x26 covers bits 2, 4 and 32. For example, with progress 40 the single format
                // argument is 40, which fills the subtitle string, and the same 40 goes to the
                // progress bar.
                if ((dirtyFlags & 0x26) != 0x0) {
                    ObservableInt observableInt;
                    if (model != null) {
                        observableInt = model.getProgress();
                    }
                    else {
                        observableInt = null;
                    }
                    // Slot 2 follows the current progress observable; without one, progress stays
                    // 0.
                    this.updateRegistration(2, observableInt);
                    if (observableInt != null) {
                        progress = observableInt.get();
                    }
                    final Resources resources = this.titleView.getResources();
                    final Object[] formatArgs = new Object[1];
                    formatArgs[0] = progress;
                    subtitle = resources.getString(R.string.settings_cache_location_migration_dialog_subtitle, formatArgs);
                    break subtitleBlock;
                }
                subtitle = null;
            }
            // 0x2A covers bits 2, 8 and 32; the enabled value and its negation drive the three
            // views below.
            final long enabledDirty = dirtyFlags & 0x2A;
            if (enabledDirty != 0) {
                ObservableBoolean observableBoolean2;
                if (model != null) {
                    observableBoolean2 = model.getEnabled();
                }
                else {
                    observableBoolean2 = null;
                }
                // Slot 3 follows the current enabled observable. Without one, enabled stays false,
                // so notEnabled becomes true.
                this.updateRegistration(3, observableBoolean2);
                if (observableBoolean2 != null) {
                    enabled = observableBoolean2.get();
                }
                if (enabledDirty != 0) {
                    long branchFlag2;
                    if (enabled) {
                        branchFlag2 = 128L;
                    }
                    else {
                        branchFlag2 = 64L;
                    }
                    dirtyFlags |= branchFlag2;
                }
                notEnabled = !enabled;
            }
            else {
                enabled = false;
                notEnabled = false;
            }
        }
        else {
            // This branch is reached only when the flags are 0 or 16. Every apply block below is
            // then skipped, so these defaults are never applied.
            title = null;
            notRunning = false;
            enabled = false;
            notEnabled = false;
            subtitle = null;
        }
        if ((dirtyFlags & 0x26) != 0x0) {
            // The formatted progress text goes to the title view, and the bar gets the same raw
            // value.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x23) != 0x0) {
            // While running, the title and progress bar show and the cancel button hides; when
            // done, the reverse holds.
            ViewBindings.setVisibilityFromBoolean(this.titleView, running);
            ViewBindings.setVisibilityFromBoolean(this.cancelButton, notRunning);
            ViewBindings.setVisibilityFromBoolean(this.progressBar, running);
            TextViewBindingAdapter.setText(this.statusView, title);
        }
        // The progress value is set before the indeterminate mode changes.
        if ((dirtyFlags & 0x2A) != 0x0) {
            // When enabled is false, the content layout shows and the message hides; the bar's
            // indeterminate mode follows enabled.
            ViewBindings.setVisibilityFromBoolean(this.contentLayout, notEnabled);
            ViewBindings.setVisibilityFromBoolean(this.messageView, enabled);
            this.progressBar.setIndeterminate(enabled);
        }
        if ((dirtyFlags & 0x20) != 0x0) {
            // Set only on a full invalidation. The listener forwards to onPositionClick with
            // source id 1.
            this.cancelButton.setOnClickListener(this.clickListener);
            final ProgressBar progressBar = this.progressBar;
            ViewBindings.setProgressColors(progressBar, ViewDataBinding.getColorFromResource(progressBar, R.color.monumentBlue), ViewDataBinding.getColorFromResource(this.progressBar, R.color.paleGreyThree));
        }
    }

    private MigrateThumbnailBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // Four observable slots, matching local field ids 0 to 3 in onFieldChange.
        super(component, view, 4, (TextView) array[5], (ImageView) array[7], (Button) array[6], (TextView) array[2], (ProgressBar) array[1], (TextView) array[4]);
        this.titleView.setTag(null);
        this.cardView = (MaterialCardView) array[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) array[3];
        this.contentLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.messageView.setTag(null);
        this.progressBar.setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        // The initial bit 32 makes the first pass apply every group, the listener and the colors.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
