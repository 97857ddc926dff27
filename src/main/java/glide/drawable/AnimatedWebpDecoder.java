/*
 * Lets Glide turn animated WebP data into AnimatedImageDrawable resources through the platform
 * ImageDecoder. The static factories hand out two ResourceDecoder adapters, one for InputStream
 * and one for ByteBuffer. Each adapter first checks the image header with ImageHeaderParserUtils,
 * using the shared parser list and pool, and then funnels its source into the single decode
 * method. Results are wrapped in a Resource whose recycle stops the animation and whose size is
 * estimated from the intrinsic dimensions.
 */
package glide.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import decode.HeaderDecodedListener;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A decoder for decoding animated webps as {@link AnimatedImageDrawable}s.
 */
public final class AnimatedWebpDecoder {
    private final List<ImageHeaderParser> parsers;
    private final ArrayPool arrayPool;

    private static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        private final AnimatedWebpDecoder decoder;

        StreamDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(InputStream source, int width, int height,
                Options options) throws IOException {
            // The whole stream is read into a buffer first because ImageDecoder.createSource has
            // no InputStream overload, so the full encoded image is held in memory.
            ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
            ImageDecoder.Source decoderSource = ImageDecoder.createSource(byteBuffer);
            return decoder.decode(decoderSource, width, height, options);
        }

        @Override
        public boolean handles(InputStream source, Options options) throws IOException {
            // Accepts the source only when the parsers report ANIMATED_WEBP; any other type,
            // including a static WebP, is left to other decoders.
            return decoder.handlesStream(source);
        }
    }

    private static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        private final AnimatedWebpDecoder decoder;

        ByteBufferDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(ByteBuffer source, int width, int height,
                Options options) throws IOException {
            ImageDecoder.Source decoderSource = ImageDecoder.createSource(source);
            return decoder.decode(decoderSource, width, height, options);
        }

        @Override
        public boolean handles(ByteBuffer source, Options options) throws IOException {
            return decoder.handlesBuffer(source);
        }
    }

    private static final class AnimatedDrawableResource implements Resource<Drawable> {
        private final AnimatedImageDrawable drawable;

        AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void recycle() {
            // Stops playback and drops the registered animation callbacks, so a released resource
            // no longer animates or notifies listeners.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }

        @Override
        public int getSize() {
            return getByteSize();
        }

        public int getByteSize() {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // An estimate: pixel count times the 4 bytes per ARGB_8888 pixel, doubled. For
            // example, 100x50 gives 100*50*4*2 = 40000, and Glide's memory cache sizes entries by
            // this value.
            return width * height * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            // Returns the same drawable instance on every call; unlike DrawableResource.get, it
            // creates no new drawable from a ConstantState.
            return drawable;
        }
    }

    private AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    private boolean isAnimatedWebp(ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    boolean handlesStream(InputStream source) throws IOException {
        return isAnimatedWebp(ImageHeaderParserUtils.getType(parsers, source, arrayPool));
    }

    boolean handlesBuffer(ByteBuffer buffer) throws IOException {
        return isAnimatedWebp(ImageHeaderParserUtils.getType(parsers, buffer));
    }

    /**
     * Decodes an {@link AnimatedImageDrawable} {@link Resource} from the given {@link ImageDecoder.Source}.
     */

    Resource<Drawable> decode(
            ImageDecoder.Source decoderSource, int width, int height,
            Options options) throws IOException {
        // ImageDecoder and AnimatedImageDrawable exist only from API level 28, so these decoders
        // can run only there. The listener is built with the requested width, height and options
        // and is called once the header has been read.
        Drawable result = ImageDecoder.decodeDrawable(decoderSource,
                new HeaderDecodedListener(width, height, options));

        // Any non-animated result is rejected here with an IOException, which Glide treats as a
        // decode failure, instead of a ClassCastException at the cast below.
        if (!(result instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated webp, failing: "
                    + result);
        }

        return new AnimatedDrawableResource((AnimatedImageDrawable) result);
    }

    public static ResourceDecoder<ByteBuffer, Drawable> byteBufferDecoder(List<ImageHeaderParser> parsers,
                            ArrayPool arrayPool) {
        // Each factory call creates its own AnimatedWebpDecoder over the given parsers and pool;
        // since the constructor is private, these factories are the only entry points.
        return new ByteBufferDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
    }

    public static ResourceDecoder<InputStream, Drawable> streamDecoder(List<ImageHeaderParser> parsers,
                           ArrayPool arrayPool) {
        return new StreamDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
    }
}
