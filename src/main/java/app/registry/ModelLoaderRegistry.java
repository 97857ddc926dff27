/*
 * Groups ResourceDecoder entries into named buckets and answers lookups by walking buckets in the
 * order held in bucketNames, then each bucket's entries in insertion order. An entry matches when
 * the requested model class is its model class or a subtype, and its resource class is the
 * requested resource class or a subtype. setBucketPriorityList reorders the bucket names without
 * touching their contents. Every public method synchronizes on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class ModelLoaderRegistry {

	private final List<String> bucketNames = new ArrayList<>();
	private final Map<String, List<ModelLoaderEntry<?, ?>>> buckets = new HashMap<>();

	private synchronized List<ModelLoaderEntry<?, ?>> getBucket(@NonNull String bucket) {
		// A bucket's name is appended at the end of the priority order on first use, so a bucket
		// first added later ranks last unless reordered.
		if (!bucketNames.contains(bucket)) {
			bucketNames.add(bucket);
		}
		List<ModelLoaderEntry<?, ?>> entry = buckets.get(bucket);
		if (entry == null) {
			entry = new ArrayList<>();
			buckets.put(bucket, entry);
		}
		return entry;
	}

	public synchronized <T, R> void add(
			@NonNull String bucket,
			@NonNull ResourceDecoder<T, R> modelLoader,
			@NonNull Class<T> modelClass,
			@NonNull Class<R> resourceClass) {
		getBucket(bucket).add(new ModelLoaderEntry<>(modelClass, resourceClass, modelLoader));
	}

	public synchronized <T, R> List<ResourceDecoder<T, R>> getModelLoaders(
			@NonNull Class<T> modelClass, @NonNull Class<R> resourceClass) {

		List<ResourceDecoder<T, R>> result = new ArrayList<>();

		for (String bucket : bucketNames) {
			final List<ModelLoaderEntry<?, ?>> entries = buckets.get(bucket);
			// A name can be listed with no entries yet, for instance after setBucketPriorityList
			// names a bucket never added to; such names are skipped.
			if (entries == null) {
				continue;
			}

			for (ModelLoaderEntry<?, ?> entry : entries) {
				if (entry.handles(modelClass, resourceClass)) {
					@SuppressWarnings("unchecked") final ModelLoaderEntry<T, R> modelLoaderEntry =
							(ModelLoaderEntry<T, R>) entry;
					result.add(modelLoaderEntry.loader);
				}
			}
		}

		return result;
	}

	public synchronized <T, R> List<Class<R>> getResourceClasses(
			@NonNull Class<T> modelClass, @NonNull Class<R> resourceClass) {
		List<Class<R>> result = new ArrayList<>();

		for (String bucket : bucketNames) {
			final List<ModelLoaderEntry<?, ?>> entries = buckets.get(bucket);
			if (entries == null) {
				continue;
			}

			for (ModelLoaderEntry<?, ?> entry : entries) {

				// Each resource class is reported once, at the position of its first match, even
				// when several loaders in any bucket produce it.
				if (entry.handles(modelClass, resourceClass) && !result.contains(entry.resourceClass)) {
					@SuppressWarnings("unchecked") final Class<R> castResourceClass =
							(Class<R>) entry.resourceClass;
					result.add(castResourceClass);
				}
			}
		}

		return result;
	}

	/**
	 * For a previous order [a, b, c] and input [c, x], the new order is [c, x, a, b]; x is listed
	 * even though it has no entries yet.
	 */
	public synchronized void setBucketPriorityList(List<String> buckets) {
		final List<String> previousBuckets = new ArrayList<>(bucketNames);
		bucketNames.clear();

		// The given buckets come first, the remaining previous ones follow in their old order.
		for (String bucket : buckets) {
			bucketNames.add(bucket);
		}
		for (String previousBucket : previousBuckets) {
			if (!buckets.contains(previousBucket)) {
				bucketNames.add(previousBucket);
			}
		}
	}

	private static class ModelLoaderEntry<T, R> {
		final ResourceDecoder<T, R> loader;

		final Class<R> resourceClass;

		private final Class<T> modelClass;

		public ModelLoaderEntry(@NonNull Class<T> modelClass, @NonNull Class<R> resourceClass,
		                        @NonNull ResourceDecoder<T, R> loader) {
			this.modelClass = modelClass;
			this.resourceClass = resourceClass;
			this.loader = loader;
		}

		public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass) {

			// Model matching goes upward while resource matching goes downward: an entry for
			// (Object, Bitmap) matches a request for (String, Object), because String is an Object
			// and Bitmap is an Object.
			return this.modelClass.isAssignableFrom(modelClass)
					&& resourceClass.isAssignableFrom(this.resourceClass);
		}
	}

}
