package app.cache.options;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transcoding a resource of one type into a resource of another type.
 *
 * @param <Z> The type of the data to transcode
 * @param <R> The type of transcoded data.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Implementations here may return null or the input itself.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
