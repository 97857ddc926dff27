/*
 * Maps a triple of data, resource and transcode classes to a list of classes, guarding the map
 * with its own lock, and reuses one pooled key object for lookups to avoid an allocation per call.
 */
package app.registry;

import androidx.annotation.Nullable;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches lists of classes keyed by a data, resource and transcode class.
 */
public class DecodePathCache {
	private final AtomicReference<MultiClassKey> keyPool = new AtomicReference<>();
	private final androidx.collection.ArrayMap<MultiClassKey, List<Class<?>>> cache = new androidx.collection.ArrayMap<>();

	@Nullable
	public List<Class<?>> get(
			Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
		// getAndSet leaves null in the pool, so a concurrent caller builds its own key instead of
		// mutating this one.
		MultiClassKey key = keyPool.getAndSet(null);
		if (key == null) {
			key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
		} else {
			key.set(dataClass, resourceClass, transcodeClass);
		}
		List<Class<?>> paths;
		synchronized (cache) {
			paths = cache.get(key);
		}
		// The key goes back to the pool only after the lookup is done.
		keyPool.set(key);
		return paths;
	}

	public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
			List<Class<?>> paths) {
		synchronized (cache) {
			// A fresh key is stored because the pooled one is mutated on every lookup and would
			// change the stored entry's key.
			cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), paths);
		}
	}
}
