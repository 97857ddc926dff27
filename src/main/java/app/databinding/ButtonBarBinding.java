/*
 * Abstract data-binding base for a layout with a save button: the subclass passes in the inflated
 * Button and implements setWifi to bind a WifiSettingsView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.settings.WifiSettingsView;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final Button saveButton;
    protected WifiSettingsView mWifi;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
    }

    public abstract void setWifi(WifiSettingsView wifi);
}
