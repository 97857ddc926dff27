/*
 * Abstract base that holds the avatar, name and badge views of a user card, plus the two bound
 * variables user and itemModel. A subclass supplies the setters and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.commons.model.users.User;

import actions.ActionHandler;

/**
 * Three fixed views, with two bound variables: the user and an action handler.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final TextView nameText;

  public final ImageView badgeImage;

  /**
   * Assigned by setUser, which also raises the user dirty bit.
   */
  protected User user;

  /**
   * Assigned by setHandler. It receives click callbacks.
   */
  protected ActionHandler itemModel;

  /**
   * Views are assigned in argument order: avatar, name, badge.
   */
  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
  }

  /**
   * Stores the handler into itemModel.
   */
  public abstract void setHandler(ActionHandler itemModel);

  public abstract void setUser(User user);
}
