package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import k3.d_2;

/**
 * Entries are kept in registration order, and lookups return the first decoder whose class equals
 * the requested class or is a supertype of it.
 */
public class DecoderRegistry {
	private final List<DecoderEntry<?>> entries = new ArrayList<>();

	public synchronized <T> void register(@NonNull Class<T> dataClass,
	                                      @NonNull d_2<T> decoder) {
		entries.add(new DecoderEntry<>(dataClass, decoder));
	}

	public synchronized <T> d_2<T> getDecoder(@NonNull Class<T> dataClass) {

		for (DecoderEntry<?> entry : entries) {
			if (entry.handles(dataClass)) {
				@SuppressWarnings("unchecked")
				final d_2<T> decoder = (d_2<T>) entry.decoder;
				return decoder;
			}
		}
		// Returns null when no registered class handles the requested one.
		return null;
	}

	private static final class DecoderEntry<T> {
		final d_2<T> decoder;

		private final Class<T> dataClass;

		DecoderEntry(
				@NonNull Class<T> dataClass,
				@NonNull d_2<T> decoder) {
			this.dataClass = dataClass;
			this.decoder = decoder;
		}

		boolean handles(@NonNull Class<?> dataClass) {
			return this.dataClass.isAssignableFrom(dataClass);
		}
	}
}
