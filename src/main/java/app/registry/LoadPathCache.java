/*
 * Caches LoadPath objects per data, resource and transcode class triple, using the shared
 * emptyPath as a marker that a triple is known to have no path. A caller checks get for null to
 * learn whether the triple was cached at all, then isEmptyPath to tell a cached absence from a
 * real path. Lookups borrow a pooled key through obtainKey and return it afterwards, while put
 * always allocates its own key, since a stored key must never be mutated.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class LoadPathCache {
	// Stored in place of a null path.
	private static final LoadPath<?, ?, ?> emptyPath =
			new LoadPath<>(Object.class, Object.class, Object.class,
					Collections.singletonList(
							new DecodePath<>(
									Object.class,
									Object.class,
									Object.class,
									Collections.emptyList(),
									new UnitTranscoder<>(),
									null)),
					null);
	/**
	 * Guarded by synchronizing on the map itself, because androidx ArrayMap has no locking of its
	 * own.
	 */
	private final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache =
			new androidx.collection.ArrayMap<>();
	private final AtomicReference<MultiClassKey> keyPool = new AtomicReference<>();

	/**
	 * Returns a possibly null {@link LoadPath} for the given classes.
	 *
	 * <p>Null means nothing was stored for these classes; the {@code emptyPath} means a null path
	 * was stored for them.
	 */
	@SuppressWarnings("unchecked")
	public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
			@NonNull Class<Data> dataClass,
			@NonNull Class<TResource> resourceClass,
			@NonNull Class<Transcode> transcodeClass) {
		final MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
		LoadPath<?, ?, ?> path;
		synchronized (cache) {
			path = cache.get(key);
		}
		// Returned to the pool whether or not the lookup found anything, so the next caller can
		// reuse it.
		keyPool.set(key);
		return (LoadPath<Data, TResource, Transcode>) path;
	}

	public void put(
			@NonNull Class<?> dataClass,
			@NonNull Class<?> resourceClass,
			@NonNull Class<?> transcodeClass,
			@Nullable LoadPath<?, ?, ?> path) {
		// Mapping null to emptyPath means a later get for these classes returns non-null, marking
		// the triple as already resolved.
		synchronized (cache) {
			cache.put(
					new MultiClassKey(dataClass, resourceClass, transcodeClass),
					path == null ? emptyPath : path);
		}
	}

	public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
		// Accepts null, since equals is called on the marker rather than on the argument.
		return emptyPath.equals(path);
	}

	private MultiClassKey obtainKey(
			@NonNull Class<?> dataClass,
			@NonNull Class<?> resourceClass,
			@NonNull Class<?> transcodeClass) {
		// While the key is borrowed the pool holds null, so two threads never share one key; the
		// second gets a new one.
		MultiClassKey key = keyPool.getAndSet(null);
		if (key == null) {
			key = new MultiClassKey();
		}
		// All three classes are set on both new and reused keys, overwriting whatever a previous
		// lookup left there.
		key.set(dataClass, resourceClass, transcodeClass);
		return key;
	}
}
