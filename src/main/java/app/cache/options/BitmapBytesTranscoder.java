/*
 * Compresses a bitmap resource into a byte array resource using a chosen compress format and
 * quality, or JPEG at quality 100 when built with the no-argument constructor.
 */
package app.cache.options;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays using
 * {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override public Resource<byte[]> transcode(Resource<Bitmap> data, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The encoded bytes go into an in-memory stream, so the whole output is held in memory
        // before it is copied into the result.
        data.get().compress(format, quality, os);
        // The source bitmap resource is recycled once its bytes have been copied out, so callers
        // must not use the input resource after transcode returns.
        data.recycle();
        return new BytesResource(os.toByteArray());
    }
}
