/*
 * Abstract base for a volume item binding. It holds nine views, each set once by a subclass
 * constructor, and declares setters for a presenter, a Volume and an advanced-settings dialog that
 * subclasses implement. The protected fields give those subclasses a place to keep the three
 * values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.volumes.VolumesPresenter;
import com.elmera.app.ui.main.settings.storage.detail.advanced.VolumeAdvancedSettingsDialog;
import com.elmera.commons.database.model.Volume;

public abstract class VolumeInfoBinding extends ViewDataBinding {

    protected VolumeInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView nameText, TextView pathText, TextView sizeText, ImageView statusIcon, TextView statusText, TextView detailsText, ImageView actionIcon, TextView actionText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.pathText = pathText;
        this.sizeText = sizeText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.detailsText = detailsText;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    /**
     * The three setters are abstract, so each layout variant decides how a new value is stored and
     * bound.
     */
    public abstract void setViewModel(VolumesPresenter viewModel);

    public abstract void setVolume(Volume volume);

    public abstract void setAdvancedSettingsDialog(VolumeAdvancedSettingsDialog advancedSettingsDialog);

    /**
     * Declared as an ImageView, as are statusIcon and actionIcon; each field takes the constructor
     * argument in the same position.
     */
    public final ImageView nameText;
    public final TextView pathText;
    public final TextView sizeText;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView detailsText;
    public final ImageView actionIcon;
    public final TextView actionText;
    public final TextView footerText;
    protected Volume volume;
    protected VolumeAdvancedSettingsDialog advancedSettingsDialog;
    protected VolumesPresenter viewModel;
}
