/*
 * Abstract binding for a search input built from a frame layout, a progress bar, an icon and an
 * edit text, each passed in once by the subclass constructor. setViewModel is left to the
 * subclass, which binds the SelectionViewModel to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.binding.SelectionViewModel;

public abstract class SearchInputBinding extends ViewDataBinding {
    public final FrameLayout layout;
    protected SelectionViewModel searchViewModel;
    public final EditText inputText;
    public final ImageView iconView;
    public final ProgressBar progressBar;

    protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout layout
        , ProgressBar progressBar
        , ImageView iconView
        , EditText inputText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.inputText = inputText;
    }

    public abstract void setViewModel(SelectionViewModel ViewModel);

}
