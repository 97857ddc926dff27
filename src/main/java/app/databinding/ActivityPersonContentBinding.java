/*
 * Declares the abstract base binding for the person photos screen. It holds the header layout, the
 * photo grid and one included layout's binding as final references, assigned once by the generated
 * subclass. It also holds three bindable variables, which the subclass writes through the abstract
 * setters and reads during binding. Only the person has a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.database.model.Person;

import app.base.items.ContentObservables;
import app.ui.person.PersonsView;

/**
 * Base binding for the person photos screen; the toolbar is an included layout exposed as its own
 * binding.
 */
public abstract class ActivityPersonContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final PhotoGrid photoGrid;

  @NonNull
  public final ContentHeaderBinding toolbar;

  /**
   * Photo state written by setPhotoState; the subclass reads its isEmpty flag to decide the
   * toolbar root's visibility.
   */
  @Bindable
  protected ContentObservables photoState;

  @Bindable
  protected Person person;

  /**
   * Presenter the subclass uses twice: to decide whether the header layout is visible and to
   * handle the options button click.
   */
  @Bindable
  protected PersonsView personState;

  /**
   * The toolbar comes first here but is assigned last; callers must follow this parameter order.
   */
  protected ActivityPersonContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentHeaderBinding toolbar, LinearLayout headerLayout, PhotoGrid photoGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.photoGrid = photoGrid;
    this.toolbar = toolbar;
  }

  public abstract void setPhotoState(@Nullable ContentObservables photoState);

  /**
   * Returns the last value passed to setPerson, or null before any person is set.
   */
  @Nullable
  public Person getPerson() {
    return this.person;
  }

  public abstract void setPerson(@Nullable Person person);

  public abstract void setPersonState(@Nullable PersonsView personState);
}
