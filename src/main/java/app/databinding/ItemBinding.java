/*
 * Abstract binding that holds a protected AlbumScreenPresenter and leaves to a subclass, through
 * setViewModel, how it is stored and bound to views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import album.AlbumScreenPresenter;

public abstract class ItemBinding extends ViewDataBinding {
    protected AlbumScreenPresenter presenter;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AlbumScreenPresenter ViewModel);

}
