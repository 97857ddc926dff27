package app.registry;

import androidx.annotation.Nullable;

import d4.j_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches lists of classes keyed by a data, resource and transcode class.
 */
public class DecodePathCache {
	private final AtomicReference<j_2> keyPool = new AtomicReference<>();
	private final r.a_2<j_2, List<Class<?>>> cache = new r.a_2<>();

	@Nullable
	public List<Class<?>> get(
			Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
		// Taking the spare atomically keeps concurrent callers off one instance. A new key is
		// built only when the slot is empty.
		j_2 key = keyPool.getAndSet(null);
		if (key == null) {
			key = new j_2(dataClass, resourceClass, transcodeClass);
		} else {
			key.a(dataClass, resourceClass, transcodeClass);
		}
		List<Class<?>> paths;
		synchronized (cache) {
			paths = cache.get(key);
		}
		// Only one spare is kept, so a key returned later overwrites an earlier one.
		keyPool.set(key);
		return paths;
	}

	public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
			List<Class<?>> paths) {
		synchronized (cache) {
			cache.put(new j_2(dataClass, resourceClass, transcodeClass), paths);
		}
	}
}
