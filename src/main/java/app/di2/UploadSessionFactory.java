/*
 * Produces a ContentUploadRepository by asking UploadDatabaseModule to wrap a ContentUploadDao.
 * The DAO provider's type matches UploadDaoFactory, and that factory can in turn draw its database
 * from UploadDatabaseFactory, so one get() here may run the whole path from database to
 * repository.
 */
package app.di2;

import app.upload.data.ContentUploadDao;
import app.upload.data.ContentUploadRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadSessionFactory implements Factory<ContentUploadRepository> {
    private final UploadDatabaseModule module;

    private final Provider<ContentUploadDao> daoProvider;

    public UploadSessionFactory(UploadDatabaseModule uploadDatabaseModule, Provider<ContentUploadDao> provider) {
        module = uploadDatabaseModule;
        daoProvider = provider;
    }

    public static UploadSessionFactory create(UploadDatabaseModule uploadDatabaseModule, Provider<ContentUploadDao> provider) {
        return new UploadSessionFactory(uploadDatabaseModule, provider);
    }

    /**
     * A null repository from the module throws a NullPointerException here.
     */
    public static ContentUploadRepository proxyProvide(UploadDatabaseModule uploadDatabaseModule, ContentUploadDao contentUploadDao) {
        return Preconditions.checkNotNullFromProvides(uploadDatabaseModule.provideContentUploadRepository(contentUploadDao));
    }

    @Override // javax.inject.Provider
    public ContentUploadRepository get() {
        // The DAO is fetched again from its provider on each call.
        return proxyProvide(module, daoProvider.get());
    }
}
