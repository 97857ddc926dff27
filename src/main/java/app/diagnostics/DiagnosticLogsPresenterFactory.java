/*
 * Dagger factory for DiagnosticLogsPresenter. It holds one Provider per constructor argument, and
 * on every get() it resolves each provider and passes the values, in constructor order, to
 * newInstance. No instance is cached, so each get() yields a new presenter. The static create
 * method wraps providers in a factory, while newInstance builds a presenter directly from values
 * that are already resolved.
 */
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

public final class DiagnosticLogsPresenterFactory implements Factory<DiagnosticLogsPresenter> {
	/**
	 * One provider per presenter dependency; none is resolved until get() runs.
	 */
	private final Provider<Context> context;

	private final Provider<MonumentApiClient> apiClient;

	private final Provider<PreferenceStore> preferences;

	private final Provider<DefaultExecutorSupplier> executorSupplier;

	private final Provider<MediaStoreRepository> mediaStore;

	private final Provider<FilePaths> logStorage;

	private final Provider<ConnectionManagerProvider> connectionTracker;

	private final Provider<UserStatus> userStatus;

	public DiagnosticLogsPresenterFactory(
				Provider<Context> context,
				Provider<MonumentApiClient> apiClient,
				Provider<PreferenceStore> preferences,
				Provider<DefaultExecutorSupplier> executorSupplier,
				Provider<MediaStoreRepository> mediaStore,
				Provider<FilePaths> logStorage,
				Provider<ConnectionManagerProvider> connectionTracker,
				Provider<UserStatus> userStatus
	) {
		this.context = context;
		this.apiClient = apiClient;
		this.preferences = preferences;
		this.executorSupplier = executorSupplier;
		this.mediaStore = mediaStore;
		this.logStorage = logStorage;
		this.connectionTracker = connectionTracker;
		this.userStatus = userStatus;
	}

	/**
	 * Each call resolves all eight providers anew and builds a fresh presenter.
	 */
	@Override
	public DiagnosticLogsPresenter get() {
		return newInstance(
					context.get(),
					apiClient.get(),
					preferences.get(),
					executorSupplier.get(),
					mediaStore.get(),
					logStorage.get(),
					connectionTracker.get(),
					userStatus.get()
		);
	}

	/**
	 * Only stores the providers; nothing is resolved at this point.
	 */
	public static DiagnosticLogsPresenterFactory create(
				Provider<Context> context,
				Provider<MonumentApiClient> apiClient,
				Provider<PreferenceStore> preferences,
				Provider<DefaultExecutorSupplier> executorSupplier,
				Provider<MediaStoreRepository> mediaStore,
				Provider<FilePaths> logStorage,
				Provider<ConnectionManagerProvider> connectionTracker,
				Provider<UserStatus> userStatus
	) {
		return new DiagnosticLogsPresenterFactory( context, apiClient, preferences, executorSupplier, mediaStore, logStorage, connectionTracker, userStatus );
	}

	/**
	 * Builds a presenter from resolved values; the presenter turns executorSupplier into its
	 * background scheduler.
	 */
	public static DiagnosticLogsPresenter newInstance(
				Context context,
				MonumentApiClient apiClient,
				PreferenceStore preferences,
				DefaultExecutorSupplier executorSupplier,
				MediaStoreRepository mediaStore,
				FilePaths logStorage,
				ConnectionManagerProvider connectionTracker,
				UserStatus userStatus
	) {
		return new DiagnosticLogsPresenter( context, apiClient, preferences, executorSupplier, mediaStore, logStorage, connectionTracker, userStatus );
	}
}
