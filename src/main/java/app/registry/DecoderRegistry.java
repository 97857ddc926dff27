/*
 * Keeps Encoder instances registered per data class and returns the first one whose class accepts
 * a requested type. Both methods synchronize on the registry, so registration and lookup never
 * interleave.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class DecoderRegistry {
	private final List<DecoderEntry<?>> entries = new ArrayList<>();

	public synchronized <T> void register(@NonNull Class<T> dataClass,
	                                      @NonNull Encoder<T> decoder) {
		entries.add(new DecoderEntry<>(dataClass, decoder));
	}

	public synchronized <T> Encoder<T> getDecoder(@NonNull Class<T> dataClass) {

		// Entries are scanned in registration order, so an earlier broad registration such as
		// Object wins over a later exact one; null means none matched.
		for (DecoderEntry<?> entry : entries) {
			if (entry.handles(dataClass)) {
				@SuppressWarnings("unchecked")
				final Encoder<T> decoder = (Encoder<T>) entry.decoder;
				return decoder;
			}
		}
		return null;
	}

	private static final class DecoderEntry<T> {
		final Encoder<T> decoder;

		private final Class<T> dataClass;

		DecoderEntry(
				@NonNull Class<T> dataClass,
				@NonNull Encoder<T> decoder) {
			this.dataClass = dataClass;
			this.decoder = decoder;
		}

		boolean handles(@NonNull Class<?> dataClass) {
			// True when the requested class is this entry's class or a subtype of it.
			return this.dataClass.isAssignableFrom(dataClass);
		}
	}
}
