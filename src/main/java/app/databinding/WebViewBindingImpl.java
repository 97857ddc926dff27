package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.elmera.android.R;

/**
 * Binding for a frame holding a web view; it has no variables, only a one-time setup pass.
 */
public class WebViewBindingImpl extends FragmentWebViewBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view sits in slot 1 of a 2-slot views array.
        sViewsWithIds.put(R.id.webView, 1);
    }

    @SuppressWarnings("unused")
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WebViewBindingImpl(f_2 bindingComponent, View root_view) {
        this(bindingComponent, root_view, O(bindingComponent, root_view, 2, sIncludes,
                sViewsWithIds));
    }

    private WebViewBindingImpl(f_2 bindingComponent, View root_view, Object[] _views) {
        super(bindingComponent, root_view, 0
                , (WebView) _views[1]);
        rootLayout = (FrameLayout) _views[0];
        rootLayout.setTag(null);
        Z(root_view);
        L();
    }

    @Override
    protected boolean Q(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean J() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void L() {

        synchronized (this) {
            // The only bit is the initial pass, and u() has nothing to bind for it.
            mDirtyFlags = 0x1L;
        }
        U();
    }

    @Override
    protected void u() {
        // Clearing the flags is all u() does, so J() reports pending only until the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
