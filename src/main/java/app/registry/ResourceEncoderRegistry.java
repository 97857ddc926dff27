/*
 * Keeps ResourceEncoder instances per resource class and returns the first registered one able to
 * handle a requested class, or null when none can. Registration and lookup synchronize on the
 * registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
	private final List<EncoderEntry<?>> entries = new ArrayList<>();

	public synchronized <Z> void register(@NonNull Class<Z> resourceClass,
	                                      @NonNull ResourceEncoder<Z> encoder) {
		entries.add(new EncoderEntry<>(resourceClass, encoder));
	}

	public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
		final int size = entries.size();
		// Walks entries in registration order; the first entry whose class is the requested class
		// or one of its supertypes wins.
		for (int i = 0; i < size; i++) {
			@SuppressWarnings("unchecked") final EncoderEntry<Z> entry =
					(EncoderEntry<Z>) entries.get(i);
			// The cast to EncoderEntry<Z> is unchecked; only a matching entry's encoder is
			// returned, and its class is the requested class or a supertype of it.
			if (entry.handles(resourceClass)) {
				return entry.encoder;
			}
		}
		return null;
	}

	private static final class EncoderEntry<T> {
		final ResourceEncoder<T> encoder;


		private final Class<T> dataClass;

		EncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
			this.dataClass = dataClass;
			this.encoder = encoder;
		}

		boolean handles(@NonNull Class<?> resourceClass) {
			return dataClass.isAssignableFrom(resourceClass);
		}
	}
}
