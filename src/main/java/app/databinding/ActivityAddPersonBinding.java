/*
 * Holds the views and the two variables of the person search layout for a subclass to fill. The
 * constructor stores eight references, and setPerson and setPresenter are left to the subclass,
 * which keeps their values in the person and presenter fields. In ActivityAddPersonBindingImpl the
 * presenter gets the current person when save is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.commons.database.model.Person;
import app.person.edit.PersonDetailView;

/**
 * Base for the person search layout. The toolbar is an included binding, so a subclass has to
 * register it as contained and run it with its own bindings.
 */
public abstract class ActivityAddPersonBinding extends ViewDataBinding {

    /**
     * A binding, not a view: its own views and pending state are reached through it.
     */
    public final ToolbarBinding toolbar;

    public final Button saveButton;

    public final LinearLayout container;

    public final TextView emptyText;

    public final ImageView avatar;

    public final RecyclerView suggestionList;

    public final AutoCompleteTextView searchField;

    public final ProgressBar progress;

    /**
     * This is the fully qualified model type; getPerson returns the last value given to setPerson,
     * which may be null.
     */
    protected com.elmera.commons.database.model.Person person;

    /**
     * Has no getter; the subclass reads it only when save is clicked.
     */
    protected PersonDetailView presenter;

    /**
     * The view arguments come in the subclass's slot order and are stored without null checks.
     */
    protected ActivityAddPersonBinding(Object bindingComponent, View root, int localFieldCount,
                                  ToolbarBinding toolbar, Button saveButton,
                                  LinearLayout container, TextView emptyText, ImageView avatar, RecyclerView suggestionList,
                                  AutoCompleteTextView searchField, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.container = container;
        this.emptyText = emptyText;
        this.avatar = avatar;
        this.suggestionList = suggestionList;
        this.searchField = searchField;
        this.progress = progress;
    }

    public abstract void setPerson(com.elmera.commons.database.model.Person person);
    public com.elmera.commons.database.model.Person getPerson() {
        return person;
    }
    public abstract void setPresenter(PersonDetailView presenter);
}
