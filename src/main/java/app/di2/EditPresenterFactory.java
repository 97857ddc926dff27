/*
 * Static-only binding for EditPresenter. PlaybackModule.provideEditPresenter receives the API
 * client, executor supplier, file paths, file cache, image downloader provider and user status,
 * and a null result raises NullPointerException. Because the class is abstract, it is not
 * instantiated directly.
 */
package app.di2;

import app.config.UserStatus;
import app.editor.EditPresenter;
import app.filecache.FileCache;
import app.image.ImageDownloaderProvider;
import app.util.FilePaths;
import app.util.MonumentApiClient;
import executors.DefaultExecutorSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EditPresenterFactory implements Factory<EditPresenter> {
	/**
	 * Forwards all six dependencies in the order provideEditPresenter takes them; several are
	 * distinct types, so a reorder would not compile.
	 */
	public static EditPresenter proxyProvideEditPresenter(PlaybackModule playbackModule, MonumentApiClient apiClient, DefaultExecutorSupplier executorSupplier, FilePaths filePaths, FileCache fileCache, ImageDownloaderProvider streamProvider, UserStatus userStatus) {
		// Named streamProvider here, the ImageDownloaderProvider is the fifth module argument.
		return Preconditions.checkNotNullFromProvides(playbackModule.provideEditPresenter(apiClient, executorSupplier, filePaths, fileCache, streamProvider, userStatus));
	}
}
