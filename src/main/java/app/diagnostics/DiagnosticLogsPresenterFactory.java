package app.diagnostics;

import android.content.Context;

import com.elmera.app.storage.local.MediaStoreRepository;

import connection.ConnectionManagerProvider;
import app.preferences.PreferenceStore;
import executors.DefaultExecutorSupplier;
import app.util.FilePaths;
import app.util.MonumentApiClient;
import app.config.UserStatus;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new presenter on every get, pulling each dependency from its provider at that moment.
 */
public final class DiagnosticLogsPresenterFactory implements Factory<DiagnosticLogsPresenter> {
	private final Provider<Context> context;

	private final Provider<MonumentApiClient> sessionApi;

	private final Provider<PreferenceStore> userSession;

	private final Provider<DefaultExecutorSupplier> executorSupplier;

	private final Provider<MediaStoreRepository> mediaStore;

	private final Provider<FilePaths> logStorage;

	private final Provider<ConnectionManagerProvider> connectionTracker;

	private final Provider<UserStatus> syncController;

	/**
	 * Providers are held, not resolved, until get is called.
	 */
	public DiagnosticLogsPresenterFactory(
				Provider<Context> context,
				Provider<MonumentApiClient> sessionApi,
				Provider<PreferenceStore> userSession,
				Provider<DefaultExecutorSupplier> executorSupplier,
				Provider<MediaStoreRepository> mediaStore,
				Provider<FilePaths> logStorage,
				Provider<ConnectionManagerProvider> connectionTracker,
				Provider<UserStatus> syncController
	) {
		this.context = context;
		this.sessionApi = sessionApi;
		this.userSession = userSession;
		this.executorSupplier = executorSupplier;
		this.mediaStore = mediaStore;
		this.logStorage = logStorage;
		this.connectionTracker = connectionTracker;
		this.syncController = syncController;
	}

	@Override
	public DiagnosticLogsPresenter get() {
		return newInstance(
					context.get(),
					sessionApi.get(),
					userSession.get(),
					executorSupplier.get(),
					mediaStore.get(),
					logStorage.get(),
					connectionTracker.get(),
					syncController.get()
		);
	}

	/**
	 * Static entry point with the same arguments as the constructor.
	 */
	public static DiagnosticLogsPresenterFactory create(
				Provider<Context> context,
				Provider<MonumentApiClient> sessionApi,
				Provider<PreferenceStore> userSession,
				Provider<DefaultExecutorSupplier> executorSupplier,
				Provider<MediaStoreRepository> mediaStore,
				Provider<FilePaths> logStorage,
				Provider<ConnectionManagerProvider> connectionTracker,
				Provider<UserStatus> syncController
	) {
		return new DiagnosticLogsPresenterFactory( context, sessionApi, userSession, executorSupplier, mediaStore, logStorage, connectionTracker, syncController );
	}

	/**
	 * Creates a presenter directly from resolved dependencies, with no providers involved.
	 */
	public static DiagnosticLogsPresenter newInstance(
				Context context,
				MonumentApiClient sessionApi,
				PreferenceStore userSession,
				DefaultExecutorSupplier executorSupplier,
				MediaStoreRepository mediaStore,
				FilePaths logStorage,
				ConnectionManagerProvider connectionTracker,
				UserStatus syncController
	) {
		return new DiagnosticLogsPresenter( context, sessionApi, userSession, executorSupplier, mediaStore, logStorage, connectionTracker, syncController );
	}
}
