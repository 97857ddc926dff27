/*
 * Holds the frame and image of a person avatar plus the Person to show. It also inflates
 * R.layout.item_person_preview into a binding of this type. Setting the person is left to a
 * concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.commons.database.model.Person;

public abstract class PersonAvatarBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final ImageView avatarImage;
    // variables
    @Nullable
    protected Person person;

    public abstract void setPerson(@Nullable Person person);

    protected PersonAvatarBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull FrameLayout avatarFrame
        , @NonNull ImageView avatarImage
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
    }

    @NonNull
    public static PersonAvatarBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default DataBindingComponent.
        return inflate(inflater1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonAvatarBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null when attachToRoot is false. The cast throws ClassCastException if the
        // binding created for that layout is not a PersonAvatarBindingBase.
        return (PersonAvatarBindingBase) ViewDataBinding.inflateInternal(inflater1, R.layout.item_person_preview
                , root, attachToRoot, component);
    }
}
