/*
 * Binds a User and an ActionHandler to a card holding an avatar, a name and a badge. setUser and
 * setHandler store their value, raise bit 2 or bit 1, and request a rebind. executeBindings clears
 * the flags under the lock. When the user bit or a full rebind is set, it picks colors, drawables
 * and text by whether a user is present. A full rebind also attaches the card's click listener.
 * Clicks arrive in onPositionClick, which passes the current user, possibly null, to the current
 * handler.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.commons.model.users.User;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ActionHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.ViewBindings;

/**
 * Binds a User to a card. A null user is drawn as the "new user" card, with a dashed blue border,
 * a different icon and placeholder text.
 */
public class ItemUserBindingImpl extends ItemUserBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null id map: all four views are reached through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener clickListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 4.
     */
    private long dirtyFlags = -1;

    /**
     * The root card from slot 0. It takes the background and the click listener.
     */
    private final MaterialCardView cardView;
    public ItemUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has four slots: card, badge, avatar and name.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here marks the binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means "rebind all"; bit 1 is the itemModel and bit 2 is the user. Only bits 2
            // and 4 (mask 0x6) drive view updates.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int viewId, View view) {
        // Copied to locals so the null check and the call use the same handler.
        ActionHandler itemModel = this.itemModel;
        User user = this.user;
        // A null itemModel makes the click a no-op. A null user is still passed through, which is
        // how the "new user" card reports its click.
        final boolean listener1 = (itemModel) != (null);
        if (listener1) {
            itemModel.onItemClick(user);
        }
    }

    @Override
    public void setHandler(@Nullable ActionHandler itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // The itemModel bit is in no mask, because handleClick reads the field when the click
            // happens.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String newName = null;
        User user = null;
        String userName = null;
        boolean nameVisible = false;
        boolean existing = false;
        Drawable cardBg = null;
        Drawable icon = null;
        int textColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every branch below sees the same user, even if setUser runs during the
        // pass.
        user = this.user;

        if ((dirtyFlags & 0x6L) != 0) {
            // read user != null
            existing = (user) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                // mark which branch of each user != null choice was taken
                if(existing) {
                    // These bits record which branch was taken. Only 0x40, set when a user exists,
                    // is checked later, to gate the read of the name.
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
            }
            // read user != null
            nameVisible = existing ? true : false;
            // read user != null ? @color/black : @color/monumentBlue
            textColor = ViewDataBinding.getColorFromResource(nameText, existing ? R.color.black : R.color.monumentBlue);
            // read user != null ? @drawable/background_white : @drawable/background_border_blue_dashed
            cardBg = AppCompatResources.getDrawable(cardView.getContext(), existing ? R.drawable.background_white : R.drawable.background_border_blue_dashed);
            // read user != null ? @drawable/ic_profile : @drawable/ic_profile_new
            icon = AppCompatResources.getDrawable(avatarImage.getContext(), existing ? R.drawable.ic_profile : R.drawable.ic_profile_new);
        }
        // The name is read only on the non-null branch; otherwise newName stays null and the
        // string resource is used instead.
        if ((dirtyFlags & 0x40L) != 0) {

                if (user != null) {
                    // read user.name
                    newName = user.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read user ? user.name : @string/setup_user_picker_new_user
            userName = existing ? newName : nameText.getResources().getString(R.string.setup_user_picker_new_user);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.cardView, cardBg);
            // The check icon is visible exactly when a user is set.
            ViewBindings.setVisibilityFromBoolean(this.badgeImage, nameVisible);
            TextViewBindingAdapter.setText(this.nameText, userName);
            this.nameText.setTextColor(textColor);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, icon);
        }
        // Only the full-rebind bit attaches the listener, so it is set once after construction.
        // Later user changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    private ItemUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                             @NonNull Object[] views) {

        // The superclass order is avatar, name, badge, so slots 2, 3 and 1 are passed in that
        // order.
        super(bindingComponent, view, 0, (ImageView) views[2], (TextView) views[3], (ImageView) views[1]);
        this.cardView = (MaterialCardView) views[0];
        this.cardView.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);

        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(view);
        // The id 1 comes back as viewId, and handleClick ignores it because only the card is
        // clickable.
        clickListener = new ClickHandler(this, 1);

        // Runs last so the first pass finds every view field and clickListener already set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The viewModel id goes to setHandler and the item id to setUser. Other ids return false.
        if (BR.viewModel == variableId) {
            setHandler((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
