package app.extractor;

import java.io.IOException;

import kd.c0_2;
import kd.q0_2;

import lc.a_2;

import yb.a0_2;
import yb.b0_2;
import yb.e0_2;
import yb.l_2;
import yb.m_2;
import yb.n_2;
import yb.r_2;
import yb.s_2;
import yb.t_2;
import yb.u_2;
import yb.v_2;

/**
 * Extracts FLAC streams.
 */
public final class FlacExtractor implements l_2 {

    /**
     * Factory for FLAC extractor instances.
     */
    public static final r_2 FACTORY = new FlacExtractorFactory();

    private final c0_2 inputBuffer;
    private final boolean disableId3;
    private final s_2.a_2 frameInfo;
    private final byte[] streamHeader;

    private n_2 output;
    private e0_2 trackOutput;
    private a_2 id3Metadata;
    /**
     * Steps 0 to 4 each run once in order; step 5 repeats until input ends.
     */
    private int state;
    private v_2 streamInfo;
    private FlacSeeker flacSeeker;
    private int maxFrameSize;
    private int pendingSampleBytes;
    private long currentTimeUs;

    private int syncParam;

    public FlacExtractor() {
        this(0);
    }

    /**
     * 创建FLAC extractor
     *
     * @param flags 标识
     */
    public FlacExtractor(final int flags) {
        // Only bit value 1 of flags is read; it sets disableId3.
        disableId3 = (flags & 1) != 0;
        streamHeader = new byte[42];
        // readFrames tops this 32768-byte buffer up on each call.
        inputBuffer = new c0_2(new byte[32768], 0);
        frameInfo = new s_2.a_2();
        state = 0;
    }

    public static l_2[] getExtractors() {
        return new l_2[]{new FlacExtractor()};
    }

    @Override
    public boolean g(final m_2 input) throws IOException {
        t_2.c(input, false);
        return t_2.a(input);
    }

    @Override
    public void b(final n_2 output) {
        this.output = output;
        trackOutput = output.s(0, 1);
        output.n();
    }

    @Override
    public int e(final m_2 input, final a0_2 seekPosition) throws IOException {
        // Each step advances the state until frames are read in state 5.
        switch (state) {
            case 0:
                readId3Metadata(input);
                return 0;
            case 1:
                readStreamHeader(input);
                return 0;
            case 2:
                skipId3Tags(input);
                return 0;
            case 3:
                readMetadataBlocks(input);
                return 0;
            case 4:
                readStreamInfo(input);
                return 0;
            case 5:
                // States before 5 always return 0, so the caller calls again.
                return readFrames(input, seekPosition);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void a(final long position, final long timeUs) {
        // Position 0 restarts at state 0 and rereads all headers; other positions go to the seeker
        // if there is one.
        if (position == 0) {
            state = 0;
        } else if (flacSeeker != null) {
            flacSeeker.h(timeUs);
        }

        // Nonzero timeUs sets -1, so readFrames recomputes the sample number before reading bytes.
        currentTimeUs = (timeUs != 0 ? -1 : 0);
        // Buffered and pending bytes from before the seek are dropped.
        pendingSampleBytes = 0;
        inputBuffer.L(0);
    }

    /**
     * 在stream头部读ID3 metadata
     */
    private void readId3Metadata(final m_2 input) throws IOException {
        id3Metadata = t_2.d(input, !disableId3);
        state = 1;
    }

    private void readStreamHeader(final m_2 input) throws IOException {
        input.n(streamHeader, 0, streamHeader.length);
        input.j();
        state = 2;
    }

    private void skipId3Tags(final m_2 input) throws IOException {
        t_2.i(input);
        state = 3;
    }

    private void readMetadataBlocks(final m_2 input) throws IOException {
        // Seeded with the current streamInfo, which is kept from an earlier pass after a restart
        // at position 0.
        final t_2.a_2 metadataHolder = new t_2.a_2(streamInfo);
        boolean isLastBlock = false;
        while (!isLastBlock) {
            isLastBlock = t_2.e(input, metadataHolder);
            // Save the most recently read metadata as it's the most complete.
            streamInfo = q0_2.j(metadataHolder.a);
        }
        kd.a_2.e(streamInfo);
        maxFrameSize =
                Math.max(streamInfo.c, 6);
        q0_2.j(trackOutput)
                .f(streamInfo.g(streamHeader, id3Metadata));
        state = 4;
    }

    /**
     * Reads up to a single frame from the input.
     */
    private int readFrames(final m_2 input, final a0_2 seekPosition)
            throws IOException {
        kd.a_2.e(trackOutput);
        kd.a_2.e(streamInfo);

        // While flacSeeker.d() is true, the seeker handles the call and no frame bytes are read.
        if (flacSeeker != null && flacSeeker.d()) {
            return flacSeeker.c(input, seekPosition);
        }

        if (currentTimeUs == -1) {
            // This call only sets the sample number; reading resumes on the next call.
            currentTimeUs = s_2.i(input, streamInfo);
            return 0;
        }

        final int originalLimit = inputBuffer.f();
        boolean foundEndOfInput = false;
        if (originalLimit < 32768) {
            final int limit = inputBuffer.f();
            final int read =
                    input.read(inputBuffer.d(), limit,
                            32768 - limit);
            foundEndOfInput = read == -1;
            if (!foundEndOfInput) {
                inputBuffer.O(limit + read);
            } else if (inputBuffer.a() == 0) {
                outputSample();
                return -1;
            }
        }

        final int limit = inputBuffer.e();
        if (pendingSampleBytes < maxFrameSize) {
            final int remainingSize = inputBuffer.a();
            // Example: maxFrameSize 8192, 8000 pending and 500 available pass 192.
            inputBuffer.Q(Math.min(maxFrameSize - pendingSampleBytes, remainingSize));
        }

        final long nextTimeUs = findFrameSyncPosition(inputBuffer, foundEndOfInput);
        // Bytes passed over by the sync search belong to the current frame and count toward
        // pendingSampleBytes.
        final int bytesConsumed = inputBuffer.e() - limit;
        inputBuffer.P(limit);
        trackOutput.c(inputBuffer, bytesConsumed);
        pendingSampleBytes += bytesConsumed;
        if (nextTimeUs != -1L) {
            // We've reached the end of the frame.
            outputSample();
            // The found frame's sample number is used for the next emitted sample.
            pendingSampleBytes = 0;
            currentTimeUs = nextTimeUs;
        }

        // Make sure remaining buffer is usable.
        if (inputBuffer.a() < 16) {
            final int remainingBytes = inputBuffer.a();
            // Fewer than 16 bytes left: they are copied to index 0 and the buffer restarted there,
            // freeing room for the next read.
            System.arraycopy(inputBuffer.d(), inputBuffer.e(), inputBuffer.d(), 0,
                    remainingBytes);
            inputBuffer.P(0);
            inputBuffer.O(remainingBytes);
        }

        return 0;
    }

    private void outputSample() {
        final long sampleNumber = currentTimeUs;
        // Example: with e = 44100, sample 88200 gives 2000000 microseconds.
        final long timeUs = sampleNumber * 1000000L
                / q0_2.j(streamInfo).e;
        q0_2.j(trackOutput).b(timeUs, 1,
                pendingSampleBytes, 0, null);
    }

    /**
     * Peeks from the buffer to locate a frame start.
     *
     * @return The sample number of the detected frame, or -1 if a frame start is not
     * detected.
     */
    private long findFrameSyncPosition(final c0_2 inputBuffer, final boolean foundEndOfInput) {
        kd.a_2.e(streamInfo);
        int offset;
        // 找到帧头
        for (offset = inputBuffer.e();
             offset <= inputBuffer.f() - 16;
             offset++) {
            inputBuffer.P(offset);
            if (s_2.d(inputBuffer, streamInfo, syncParam, frameInfo)) {
                inputBuffer.P(offset);
                return frameInfo.a;
            }
        }

        if (foundEndOfInput) {
            // 检索不到帧头
            while (offset <= inputBuffer.f() - maxFrameSize) {
                inputBuffer.P(offset);
                boolean isFrame = false;
                try {
                    isFrame = s_2.d(inputBuffer, streamInfo, syncParam, frameInfo);
                } catch (final IndexOutOfBoundsException e) {
                    // isFrame stays false if we are too close to the end of input to
                    // read the frame.
                }
                if (inputBuffer.e() <= inputBuffer.f() && isFrame) {
                    inputBuffer.P(offset);
                    return frameInfo.a;
                }

                offset++;
            }

            // No frame found: all remaining bytes go to the current frame.
            inputBuffer.P(inputBuffer.f());
        } else {
            inputBuffer.P(offset);
        }

        return -1L;
    }

    /**
     * FLAC得到时间轴
     */
    private b0_2 createSeekMap(final long firstFramePosition, final long inputLength) {
        kd.a_2.e(streamInfo);
        // Three cases: streamInfo.k is set; input length is known and streamInfo.j is positive;
        // otherwise neither.
        if (streamInfo.k != null) {
            return new u_2(streamInfo, firstFramePosition);
        } else if (inputLength != -1L && streamInfo.j > 0L) {
            flacSeeker =
                    new FlacSeeker(streamInfo, syncParam, firstFramePosition, inputLength);
            return flacSeeker.b();
        } else {
            return new b0_2.b_2(streamInfo.f());
        }
    }

    private void readStreamInfo(final m_2 input) throws IOException {
        // Read before building the seek map, which passes syncParam to FlacSeeker.
        syncParam = t_2.b(input);
        q0_2.j(output).m(createSeekMap(input.getPosition(), input.getLength()));
        state = 5;
    }
}
