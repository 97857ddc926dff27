package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_no_access_point, the content of NoAccessPointView: its title, subtitle and
 * count texts.
 */
public abstract class LayoutNoAccessPointBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;

    protected LayoutNoAccessPointBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView subtitleText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
