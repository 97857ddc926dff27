/*
 * Holds the views of a screen as final fields: a list container, an empty container, a progress
 * bar, a RecyclerView and a NoAccessPointView. It also declares two bindable variables, presenter
 * and listener, which a subclass sets through the abstract setters. The constructor only stores
 * what it is given and binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmera.app.widgets.noaccesspoint.NoAccessPointView;

/**
 * Base binding of activity_wifi_selection: the list of Wi-Fi networks the device sees.
 */
public abstract class NoAccessPointListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout topLayout;
    public final NoAccessPointView noAccessPointView;
    public final ProgressBar progressBar;
    public final RecyclerView wifiList;
    public final LinearLayout listContainer;
    public final LinearLayout emptyContainer;

    @Bindable
    protected wifisetup.NoAccessPointPresenter presenter;

    @Bindable
    protected wifisetup.NoAccessPointListener listener;

    /**
     * A subclass must pass the views in exactly this parameter order. Two RelativeLayouts and two
     * LinearLayouts share a type, so swapping them compiles but stores the wrong view.
     */
    protected NoAccessPointListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText,
            TextView subtitleText,
            RelativeLayout bottomLayout,
            RelativeLayout topLayout,
            NoAccessPointView noAccessPointView,
            ProgressBar progressBar,
            RecyclerView wifiList,
            LinearLayout listContainer,
            LinearLayout emptyContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.noAccessPointView = noAccessPointView;
        this.progressBar = progressBar;
        this.wifiList = wifiList;
        this.listContainer = listContainer;
        this.emptyContainer = emptyContainer;
    }

    public abstract void setPresenter(wifisetup.NoAccessPointPresenter presenter);

    public abstract void setListener(wifisetup.NoAccessPointListener listener);
}
