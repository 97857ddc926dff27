/*
 * Holds the views of a person screen: a name input, an avatar, name text, a fast-scrolling list
 * and an included toolbar with its own binding. It also holds a Person, which subclasses bind
 * through setPerson.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.commons.database.model.Person;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class PersonListBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final EditText nameInput;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final FastScrollRecyclerView recyclerView;

  public final ToolbarBinding toolbarBinding;

  /**
   * Stays null until setPerson is called.
   */
  protected Person person;

  /**
   * Constructor arguments follow a different order from the field declarations, with
   * toolbarBinding first and nameInput last.
   */
  protected PersonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding, LinearLayout contentLayout, TextView nameText,
      ImageView avatarImage, FastScrollRecyclerView recyclerView, EditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.nameInput = nameInput;
  }

  public abstract void setPerson(Person person);
}
