/*
 * Produces a ContentUploadDao from an UploadDatabase. get() pulls the database from its provider,
 * then passes it with the module to proxyProvide, which asks UploadDatabaseModule for the DAO.
 */
package app.di2;

import app.upload.data.ContentUploadDao;
import com.elmera.app.upload.db.UploadDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadDaoFactory implements Factory<ContentUploadDao> {
    private final UploadDatabaseModule module;

    private final Provider<UploadDatabase> databaseProvider;

    public UploadDaoFactory(UploadDatabaseModule uploadDatabaseModule, Provider<UploadDatabase> provider) {
        module = uploadDatabaseModule;
        databaseProvider = provider;
    }

    public static UploadDaoFactory create(UploadDatabaseModule uploadDatabaseModule, Provider<UploadDatabase> provider) {
        return new UploadDaoFactory(uploadDatabaseModule, provider);
    }

    /**
     * Static entry that needs no factory instance; a null DAO from the module throws
     * NullPointerException here.
     */
    public static ContentUploadDao proxyProvide(UploadDatabaseModule uploadDatabaseModule, UploadDatabase uploadDatabase) {
        return Preconditions.checkNotNullFromProvides(uploadDatabaseModule.provideContentUploadDao(uploadDatabase));
    }

    @Override // javax.inject.Provider
    public ContentUploadDao get() {
        // The database provider is queried on every get(), and this class keeps no DAO between
        // calls.
        return proxyProvide(module, databaseProvider.get());
    }
}
