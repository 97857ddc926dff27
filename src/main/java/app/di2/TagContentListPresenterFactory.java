/*
 * Produces a ContentListPresenter by passing a RecentContentProcessor and the API client to
 * TagModule.createTagger and rejecting a null result.
 */
package app.di2;

import app.contents.ContentListPresenter;
import app.contents.RecentContentProcessor;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built only through proxyProvide; the tag module combines the recent content processor with the
 * API client.
 */
public final class TagContentListPresenterFactory implements Factory<ContentListPresenter> {
    /**
     * Takes the processor first and the client second, the order createTagger expects. The class
     * stores no module or providers, so all three inputs must come from the caller.
     */
    public static ContentListPresenter proxyProvide(TagModule tagModule, RecentContentProcessor recentContentProcessor, MonumentApiClient monumentApiClient) {
        return Preconditions.checkNotNullFromProvides(tagModule.createTagger(recentContentProcessor, monumentApiClient));
    }

    @Override // javax.inject.Provider
    public ContentListPresenter get() {
        // Always throws; there are no stored providers to resolve from.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
