package app.cache.options;

import bytes.BytesResource;

import util.ByteBufferUtil;

import java.nio.ByteBuffer;

import load.Options;

import engine.Resource;

import gif.GifDrawable;

/**
 * An {@link ResourceTranscoder} that converts {@link GifDrawable}s into byte arrays by
 * converting the gif to a byte array.
 */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable gifDrawable = toTranscode.get();
        // The bytes come from the drawable's own buffer. toTranscode is not recycled here.
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
