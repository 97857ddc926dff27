/*
 * Produces the UploadDatabase from an Android Context. get() obtains the Context from its provider
 * and hands it, together with the module, to proxyProvide, which calls provideUploadDatabase.
 */
package app.di2;

import android.content.Context;
import com.elmera.app.upload.db.UploadDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadDatabaseFactory implements Factory<UploadDatabase> {
    private final UploadDatabaseModule module;

    private final Provider<Context> contextProvider;

    public UploadDatabaseFactory(UploadDatabaseModule uploadDatabaseModule, Provider<Context> provider) {
        module = uploadDatabaseModule;
        contextProvider = provider;
    }

    public static UploadDatabaseFactory create(UploadDatabaseModule uploadDatabaseModule, Provider<Context> provider) {
        return new UploadDatabaseFactory(uploadDatabaseModule, provider);
    }

    /**
     * A null database from the module fails here with a NullPointerException rather than being
     * injected.
     */
    public static UploadDatabase proxyProvide(UploadDatabaseModule uploadDatabaseModule, Context context) {
        return Preconditions.checkNotNullFromProvides(uploadDatabaseModule.provideUploadDatabase(context));
    }

    @Override // javax.inject.Provider
    public UploadDatabase get() {
        // Nothing is cached here; each get() fetches the Context again and asks the module for a
        // database again.
        return proxyProvide(module, contextProvider.get());
    }
}
