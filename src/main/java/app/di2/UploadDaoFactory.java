package app.di2;

import app.upload.data.ContentUploadDao;
import com.elmera.app.upload.db.UploadDatabase;
import lk.Provider;
import yi.Factory;
import yi.Preconditions;

/**
 * Supplies the ContentUploadDao, obtained from the UploadDatabase that its provider returns.
 */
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
     * The DAO depends on a database instance, so building the database must succeed before this
     * runs.
     */
    public static ContentUploadDao proxyProvide(UploadDatabaseModule uploadDatabaseModule, UploadDatabase uploadDatabase) {
        return Preconditions.e(uploadDatabaseModule.provideContentUploadDao(uploadDatabase));
    }

    @Override // lk.Provider
    public ContentUploadDao get() {
        return proxyProvide(module, databaseProvider.get());
    }
}
