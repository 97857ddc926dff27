/*
 * Lets a component build the content list presenter from ContentsModule, given an API client and a
 * loader, and enforces a non-null result.
 */
package app.di2;

import app.contents2.ContentListPresenter;
import app.contents2.ContentLoader;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only a static provide method. There is no instance state and no get body here.
 */
public abstract class ContentsContentListPresenterFactory implements Factory<ContentListPresenter> {
    /**
     * Passes the dispatcher and the content loader straight to createContentListPresenter.
     */
    public static ContentListPresenter provide(ContentsModule instance, MonumentApiClient dispatcher, ContentLoader contentLoader) {
        // ContentsModule builds a new presenter on every call, so two calls with the same loader
        // yield two presenters that share it.
        return Preconditions.checkNotNullFromProvides(instance.createContentListPresenter(dispatcher, contentLoader));
    }
}
