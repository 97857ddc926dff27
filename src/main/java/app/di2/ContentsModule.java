/*
 * Creates a new ContentLoader per call, and a presenter wired to a given API client and loader.
 */
package app.di2;

import app.contents2.ContentListPresenter;
import app.contents2.ContentLoader;
import app.util.MonumentApiClient;

/**
 * Module of the content list screens (recently deleted): the list presenter over its loader.
 */
public class ContentsModule {

    ContentLoader createContentLoader() {
        return new ContentLoader();
    }

    /**
     * The loader is a parameter rather than created here, so callers choose which loader the
     * presenter uses.
     */
    ContentListPresenter createContentListPresenter(MonumentApiClient monumentApiClient,
            ContentLoader contentLoader) {
        return new ContentListPresenter(monumentApiClient, contentLoader);
    }
}
