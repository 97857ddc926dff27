/*
 * Abstract binding for a search screen with cancel and confirm buttons, a custom
 * SearchMonumentView, a results container, and title and subtitle texts. One SetupPresenter
 * variable is handed to a subclass through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.setup2.SetupPresenter;
import com.elmera.app.widgets.SearchMonumentView;

abstract public class SearchMonumentBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final SearchMonumentView searchView;
    @NonNull
    public final LinearLayout resultsContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Protected with no getter, so only a subclass reads the presenter it is given.
     */
    protected SetupPresenter mViewModel;
    /**
     * Stores the six views in the order given and reserves _localFieldCount observable slots in
     * ViewDataBinding; no listeners or values are set here.
     */
    protected SearchMonumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton, Button confirmButton, SearchMonumentView searchView
        , LinearLayout resultsContainer, TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.searchView = searchView;
        this.resultsContainer = resultsContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(@Nullable app.setup2.SetupPresenter ViewModel);

}
