/*
 * Exposes the views of a user detail screen, namely title, email, a shared content container and a
 * share-all button, plus four bound values. The setter names do not follow the field names, so
 * match them by type. setUser takes the FormModel type of mPresenter and setViewModel the
 * UserDetailPresenter of mPresenterOne. setNameValidator takes the UserDetailState of
 * mPresenterTwo, and setView the UserDetailActivity of mActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import users.FormModel;
import app.users.UserDetailPresenter;
import app.users.UserDetailState;

import com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivity;

public abstract class UserDetailBinding extends ViewDataBinding {

    public final TextView titleText;

    public final LinearLayout sharedContentLayout;

    public final Button shareAllButton;

    public final TextView emailText;

    protected FormModel mPresenter;

    protected UserDetailActivity mActivity;

    protected UserDetailPresenter mPresenterOne;

    protected UserDetailState mPresenterTwo;

    protected UserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, LinearLayout sharedContentLayout, Button shareAllButton, TextView emailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.sharedContentLayout = sharedContentLayout;
        this.shareAllButton = shareAllButton;
        this.emailText = emailText;
    }

    public abstract void setViewModel(UserDetailPresenter presenterOne);

    public abstract void setNameValidator(UserDetailState presenterTwo);

    public abstract void setView(UserDetailActivity activity);

    public abstract void setUser(FormModel presenter);

}
