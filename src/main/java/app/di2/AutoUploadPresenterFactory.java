/*
 * Builds AutoUploadPresenter by forwarding seven dependencies to
 * AutoUploadPresenterModule.provideAutoUploadPresenter and rejecting a null result. The class is
 * abstract and has no instance fields, so only the static provide is usable, and the caller passes
 * in the module instance.
 */
package app.di2;

import executors.DefaultExecutorSupplier;
import app.di.ble.ImageDownloadServiceBinder;
import app.preferences.PreferenceStore;
import app.upload.UploadManager;
import app.upload.data.AutoUploadFolderRepository;
import app.upload.data.ContentUploadRepository;
import app.upload2.AutoUploadPresenter;
import com.elmera.app.storage.local.MediaStoreRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only factory for AutoUploadPresenter with seven dependencies.
 */
public abstract class AutoUploadPresenterFactory implements Factory<AutoUploadPresenter> {
    /**
     * The arguments are forwarded in provideAutoUploadPresenter's order. Several have related upload
     * types, so a reorder might still compile where the types happen to line up.
     */
    public static AutoUploadPresenter provide(AutoUploadPresenterModule instance, PreferenceStore preferences, MediaStoreRepository repository, ContentUploadRepository contentUpload, AutoUploadFolderRepository autoUploadFolderRepository, UploadManager uploadManager, DefaultExecutorSupplier defaultExecutorSupplier, ImageDownloadServiceBinder imageDownloadServiceBinder) {
        // The Singleton scope on the module method is kept by the component, not by this call.
        // Each call here runs the module method, which constructs a new presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideAutoUploadPresenter(preferences, repository, contentUpload, autoUploadFolderRepository, uploadManager, defaultExecutorSupplier, imageDownloadServiceBinder));
    }
}
