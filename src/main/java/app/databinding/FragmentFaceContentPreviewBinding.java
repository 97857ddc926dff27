/*
 * Declares the binding type for a preview layout made of a PhotoLoadingProgressBar and an
 * ImageView, both set once by a subclass constructor. The static inflate methods are the entry
 * points. The three-argument form supplies DataBindingUtil's default component and delegates to
 * the four-argument form, which inflates the layout and returns the binding the library creates
 * for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.PhotoLoadingProgressBar;

/**
 * Binding for the face content preview, which holds only a progress bar and an image and declares
 * no variables.
 */
public abstract class FragmentFaceContentPreviewBinding extends ViewDataBinding {
    public final PhotoLoadingProgressBar progressBar;
    public final ImageView image;
    protected FragmentFaceContentPreviewBinding(Object bindingComponent, View root, int localFieldCount
            , PhotoLoadingProgressBar progressBar
            , ImageView image
    ) {
        // Only the component, root and observable field count go to ViewDataBinding; the two views
        // are kept here.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.image = image;
    }
    public static FragmentFaceContentPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated, yet it is still the path the three-argument overload takes.
     */
    @Deprecated
    public static FragmentFaceContentPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates fragment_face_content_preview; root may be null when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_content_preview, root, attachToRoot, bindingComponent);
    }

}
