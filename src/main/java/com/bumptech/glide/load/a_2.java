/*
 * Determines an image's type or orientation by offering one source to an ordered list of header
 * parsers and returning the first real answer. Each public method wraps one kind of source (an
 * InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder) in a callback. The callback asks a
 * single parser, then returns the source to its start so the next parser sees the same bytes. The
 * private loops h (types, through h_2) and d (orientations, through g_2) run these callbacks in
 * list order. They stop at the first ImageType other than UNKNOWN or the first orientation other
 * than -1.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import buffers.ByteBuffers;
import memory.BytePool;

public final class a_2 {

    /**
     * A null stream gives UNKNOWN. A stream without mark support is wrapped in a
     * RecyclableBufferedInputStream that takes buffers from arrayPool, because the callback needs
     * reset() to rewind between parsers.
     */
    public static ImageType f(List<ImageHeaderParser> list, InputStream inputStream, BytePool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // each parser reads from the marked start and resets afterwards
        inputStream.mark(5242880);
        // Copied to a final local because the anonymous callback can only capture effectively
        // final variables, and inputStream may have been reassigned above.
        final InputStream markedStream = inputStream;
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    // Runs even when getType throws, so the stream is back at the mark for the
                    // next parser. Under the mark contract, reset may throw if a parser read more
                    // than the 5242880-byte limit.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN. Otherwise each parser reads the buffer directly, and the
     * finally step calls ByteBuffers.rewind after every attempt, whether or not it threw.
     */
    public static ImageType g(List<ImageHeaderParser> list, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(buffer);
                } finally {
                    ByteBuffers.rewind(buffer);
                }
            }
        });
    }

    /**
     * Has no null check. Each parser gets a fresh FileInputStream over the descriptor from
     * rewindAndGet, buffered with arrayPool. In finally, the stream's buffer is released and the
     * descriptor rewound again, so the next parser or the caller starts from the beginning.
     */
    public static ImageType e(List<ImageHeaderParser> list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BytePool arrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getType(is);
                } finally {
                    // is stays null when opening the stream throws, and then release is skipped.
                    if (is != null) {
                        is.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Orientation counterpart of f. A null stream gives -1, and the same mark/reset wrapping makes
     * every parser start at the same byte; arrayPool is also passed to getOrientation.
     */
    public static int b(List<ImageHeaderParser> list, InputStream inputStream, BytePool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // each parser reads from the marked start and resets afterwards
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Orientation counterpart of e: opens a new buffered stream for each parser and rewinds the
     * descriptor after each attempt.
     */
    public static int a(List<ImageHeaderParser> list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BytePool arrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getOrientation(is, arrayPool);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null buffer gives -1. Otherwise this works like g and passes arrayPool through to
     * getOrientation.
     */
    public static int c(List<ImageHeaderParser> list, ByteBuffer buffer, BytePool arrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(buffer, arrayPool);
                } finally {
                    ByteBuffers.rewind(buffer);
                }
            }
        });
    }

    /**
     * Asks one parser for an orientation; -1 means it has no answer.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Tries parsers in list order and returns the first result other than -1. For example, if the
     * parsers answer -1 and then 6, it returns 6 and never asks a third parser. An empty list
     * gives -1, and an IOException from any callback ends the loop and propagates.
     */
    private static int d(List<ImageHeaderParser> parsers, g_2 parserCallback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = parserCallback.a(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Asks one parser for an image type; UNKNOWN means it has no answer.
     */
    private interface h_2 {
        ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * The same first-answer-wins loop as d, with UNKNOWN as the no-answer value. An empty list, or
     * every parser answering UNKNOWN, gives UNKNOWN.
     */
    private static ImageType h(List<ImageHeaderParser> list, h_2 parserTypeCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageType type = parserTypeCallback.a(list.get(i));
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

}
