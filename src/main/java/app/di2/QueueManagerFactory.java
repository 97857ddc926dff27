/*
 * Supplies a queue manager by pulling an API client from its provider and handing it to the queue
 * module's createQueueManager, with a null check on the result.
 */
package app.di2;

import app.util.MonumentApiClient;
import javax.inject.Provider;
import queue.QueueManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QueueManagerFactory implements Factory<QueueManager> {
	private final QueueModule module;

	/**
	 * Supplies the API client, which is resolved once per get.
	 */
	private final Provider<MonumentApiClient> provider;

	public QueueManagerFactory(QueueModule queueModule, Provider<MonumentApiClient> provider) {
		this.module = queueModule;
		this.provider = provider;
	}

	public static QueueManagerFactory create(QueueModule queueModule, Provider<MonumentApiClient> provider) {
		return new QueueManagerFactory(queueModule, provider);
	}

	/**
	 * The module builds a new manager on each call; this method then passes it through Preconditions.checkNotNullFromProvides.
	 */
	public static QueueManager proxyProvideQueueManager(QueueModule queueModule, MonumentApiClient database) {
		return Preconditions.checkNotNullFromProvides(queueModule.createQueueManager(database));
	}

	@Override
	public QueueManager get() {
		// If the provider's get throws, the module is never called.
		return proxyProvideQueueManager(module, this.provider.get());
	}
}
