package app.di2;

import app.util.MonumentApiClient;
import lk.a_2;
import queue.QueueManager;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the queue manager from the queue module, using an API client resolved at call time.
 */
public final class QueueManagerFactory implements c_2<QueueManager> {
	private final QueueModule module;

	private final a_2<MonumentApiClient> provider;

	/**
	 * The API client provider is kept unresolved until get().
	 */
	public QueueManagerFactory(QueueModule queueModule, a_2<MonumentApiClient> provider) {
		this.module = queueModule;
		this.provider = provider;
	}

	public static QueueManagerFactory create(QueueModule queueModule, a_2<MonumentApiClient> provider) {
		return new QueueManagerFactory(queueModule, provider);
	}

	/**
	 * The module builds a new manager on each call; this method then passes it through e_2.e.
	 */
	public static QueueManager proxyProvideQueueManager(QueueModule queueModule, MonumentApiClient database) {
		return e_2.e(queueModule.createQueueManager(database));
	}

	@Override
	public QueueManager get() {
		// Resolves the API client on every call, so each get() gets a fresh manager.
		return proxyProvideQueueManager(module, this.provider.get());
	}
}
