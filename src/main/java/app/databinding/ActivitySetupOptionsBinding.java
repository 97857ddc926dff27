/*
 * Keeps a presenter and two Class values for a layout whose subclass acts on them. The abstract
 * setters let the subclass schedule rebinds, and the plain getters return the stored values, which
 * are null until set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.setup.options.SetupOptionsComponent;

/**
 * Base binding for a class picker. Subclasses store the presenter and the two Class values the
 * layout binds against.
 */
public abstract class ActivitySetupOptionsBinding extends ViewDataBinding {
    protected SetupOptionsComponent presenter;
    /**
     * In the subclass shown, a click on the second option launches this class, and a click on the
     * first option launches itemClass.
     */
    protected Class pickerClass;
    protected Class itemClass;

    protected ActivitySetupOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Raw Class types are used, so any class can be passed without a type check.
     */
    public abstract void setPickerClass(Class PickerClass);

    public abstract void setItemClass(Class ItemClass);

    public abstract void setPresenter(SetupOptionsComponent Presenter);

    public SetupOptionsComponent getPresenter() {
        return presenter;
    }

    public Class getPickerClass() {
        return pickerClass;
    }

    public Class getItemClass() {
        return itemClass;
    }
}
