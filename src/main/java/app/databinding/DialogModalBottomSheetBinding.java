/*
 * Declares the binding type for a layout whose only exposed view is a WebView. A subclass passes
 * that WebView in once through the constructor, and the final field keeps it for the binding's
 * lifetime.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the WebView from its layout, with no layout variables.
 */
abstract public class DialogModalBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    /**
     * Only the component, root and observable field count go to ViewDataBinding; the WebView is
     * kept here.
     */
    protected DialogModalBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
