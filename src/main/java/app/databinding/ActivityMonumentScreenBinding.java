/*
 * Declares the single WebView of the layout; the subclass passes it in from its mapped bindings.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout that holds a single WebView.
 */
public abstract class ActivityMonumentScreenBinding extends ViewDataBinding {

    /**
     * It is set once in the constructor and never replaced.
     */
    public final WebView webView;

    /**
     * The local field count tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected ActivityMonumentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
