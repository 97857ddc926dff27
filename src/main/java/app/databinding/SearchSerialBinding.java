/*
 * Binds a factory reset screen. It holds a search view with its linear container and a serial
 * number view with its scroll container, along with title, subtitle, caption and footer texts and
 * two buttons. A FactoryResetView acts as the view model: subclasses receive it through
 * setViewModel, and getViewModel returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.SearchMonumentView;
import com.elmera.app.widgets.SerialNumberView;

import app.factoryreset2.FactoryResetView;

public abstract class SearchSerialBinding extends ViewDataBinding {

    protected FactoryResetView viewModel;
    public final Button buttonRetry;
    @NonNull
    public final LinearLayout searchMonumentContainer;
    @NonNull
    public final TextView captionView;
    public final TextView footerView;
    public final TextView subtitle;
    public final TextView titleView;
    @NonNull
    public final ScrollView serialNumberContainer;
    public final Button buttonTroubleshooting;
    @NonNull
    public final SearchMonumentView searchView;
    public final SerialNumberView serialNumber;

    /**
     * Arguments map by position, not by name. The first button becomes buttonRetry, the second
     * becomes buttonTroubleshooting, and the hint view becomes subtitle.
     */
    protected SearchSerialBinding(Object _bindingComponent, View _root, int localFieldCount, Button cancelButton1, Button okButton1, TextView titleView1, LinearLayout container1, SearchMonumentView searchView1, SerialNumberView serialView1, ScrollView scrollView1, TextView hintView1, TextView captionView1, TextView footerView1) {
        super(_bindingComponent, _root, localFieldCount);
        this.buttonRetry = cancelButton1;
        this.buttonTroubleshooting = okButton1;
        this.titleView = titleView1;
        this.searchMonumentContainer = container1;
        this.searchView = searchView1;
        this.serialNumber = serialView1;
        this.serialNumberContainer = scrollView1;
        this.subtitle = hintView1;
        this.captionView = captionView1;
        this.footerView = footerView1;
    }

    public abstract void setViewModel(@Nullable FactoryResetView viewModel);

    /**
     * Reads the protected field directly, so it reports whatever a subclass last stored there, or
     * null.
     */
    public FactoryResetView getViewModel() {
        return viewModel;
    }
}
