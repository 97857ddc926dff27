/*
 * A Dagger-style factory: create stores two providers, and each get pulls a RealmQueries and a
 * Context from them and builds the loader through newSource.
 */
package photo.content;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.RealmQueries;

/**
 * Factory that builds a new ContentsLoader on every get call.
 */
public final class ContentsLoaderFactory implements Factory<ContentsLoader> {

    private final Provider<RealmQueries> repoProvider;
    private final Provider<Context> contextProvider;

    public ContentsLoaderFactory(Provider<RealmQueries> repoProvider, Provider<Context> contextProvider) {
        this.repoProvider = repoProvider;
        this.contextProvider = contextProvider;
    }

    public static ContentsLoaderFactory create(Provider<RealmQueries> repoProvider, Provider<Context> contextProvider) {
        return new ContentsLoaderFactory(repoProvider, contextProvider);
    }

    /**
     * Builds a loader from values already in hand; get goes through here as well, so both paths
     * build the same way.
     */
    public static ContentsLoader newSource(RealmQueries repo, Context context) {
        return new ContentsLoader(repo, context);
    }

    @Override
    public ContentsLoader get() {
        // The providers are read on every call, so any scoping depends on them.
        return newSource(repoProvider.get(), contextProvider.get());
    }
}
