/*
 * Gives typed access to a MaterialCardView and inflates R.layout.item_add_to_album_header into a
 * binding of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class CoverCardBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialCardView cardView;

    protected CoverCardBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MaterialCardView cardView
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.cardView = cardView;
    }

    @NonNull
    public static CoverCardBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default DataBindingComponent, so callers
        // need not supply one.
        return inflate(inflater1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoverCardBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is true,
        // the new view is added to root. The cast fails with ClassCastException if that layout's
        // binding is not of this type.
        return (CoverCardBindingBase) ViewDataBinding.inflateInternal(inflater1, R.layout.item_add_to_album_header
                , root, attachToRoot, component);
    }
}
