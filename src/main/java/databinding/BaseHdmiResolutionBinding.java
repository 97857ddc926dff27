/*
 * Holds the HDMI resolution dialog's views (a title and three resolution buttons) plus the
 * presenter they bind to. A subclass passes in the views and implements setPresenter.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsPresenterActions;

/**
 * Base binding of dialog_hdmi_resolution: a title and one button per HDMI resolution, bound to the
 * settings presenter that changes the device's resolution.
 */
public abstract class BaseHdmiResolutionBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Button resolution720Button;
    public final Button resolution1080Button;
    public final Button resolution2160Button;

    /**
     * Null until setPresenter or a subclass assigns it.
     */
    @Bindable
    protected SettingsPresenterActions presenter;

    protected BaseHdmiResolutionBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, Button resolution720Button, Button resolution1080Button,
            Button resolution2160Button) {
        // The base class must be constructed first. The four views are final and set once here, so
        // they never change for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.resolution720Button = resolution720Button;
        this.resolution1080Button = resolution1080Button;
        this.resolution2160Button = resolution2160Button;
    }

    public abstract void setPresenter(SettingsPresenterActions presenter);
}
