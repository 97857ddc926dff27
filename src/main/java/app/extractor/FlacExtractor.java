/*
 * Parses a FLAC stream for ExoPlayer as a state machine driven by repeated read calls. States 0 to
 * 4 each do one header step and move state on by one: ID3 data, a 42-byte header peek, the stream
 * marker, the metadata blocks, then the frame start marker and seek map. State 5 emits audio
 * frames from a 32768-byte buffer kept across calls, passing scanned bytes to the track and
 * committing a sample each time the next frame header is found. seek clears the buffer and either
 * restarts header parsing or hands the target to FlacSeeker, which then answers read until its
 * search ends.
 */
package app.extractor;

import java.io.IOException;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

/**
 * Extracts FLAC streams.
 */
public final class FlacExtractor implements Extractor {

    /**
     * Factory for FLAC extractor instances.
     */
    public static final ExtractorsFactory FACTORY = new FlacExtractorFactory();

    /**
     * Read-ahead data for frame scanning; position is where scanning resumes and limit is where
     * valid data ends, and both carry across read calls.
     */
    private final ParsableByteArray inputBuffer;
    private final boolean disableId3;
    /**
     * Reused holder that checkAndReadFrameHeader fills with the sample number of each header it
     * accepts.
     */
    private final FlacFrameReader.SampleNumberHolder frameInfo;
    /**
     * Filled in state 1 and handed to getFormat when the track format is set.
     */
    private final byte[] streamHeader;

    private ExtractorOutput output;
    private TrackOutput trackOutput;
    private Metadata id3Metadata;
    /**
     * Current step of read, 0 to 5 in order; seek to position 0 sets it back to 0, and any other
     * value makes read throw.
     */
    private int state;
    private FlacStreamMetadata streamInfo;
    private FlacSeeker flacSeeker;
    /**
     * Bytes skipped into a frame before searching for the next header, max(minFrameSize, 6), so
     * the frame's own header at its start is not matched again.
     */
    private int maxFrameSize;
    /**
     * Bytes already passed to sampleData for the frame not yet committed; set to 0 after each
     * commit and on seek.
     */
    private int pendingSampleBytes;
    /**
     * Holds the sample number of the pending frame, which outputSample turns into microseconds; -1
     * means it must first be read from the next frame header.
     */
    private long currentTimeUs;

    /**
     * Frame start marker read in state 4 and passed to every header check and to FlacSeeker.
     */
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
        // Bit 1 of flags turns ID3 parsing off; other bits are ignored.
        disableId3 = (flags & 1) != 0;
        streamHeader = new byte[42];
        inputBuffer = new ParsableByteArray(new byte[32768], 0);
        frameInfo = new FlacFrameReader.SampleNumberHolder();
        state = 0;
    }

    public static Extractor[] getExtractors() {
        return new Extractor[]{new FlacExtractor()};
    }

    @Override
    public boolean sniff(final ExtractorInput input) throws IOException {
        // Peeks past any leading ID3 tag so the marker check sees the bytes after it; nothing is
        // consumed.
        FlacMetadataReader.peekId3Metadata(input, false);
        return FlacMetadataReader.checkAndPeekStreamMarker(input);
    }

    @Override
    public void init(final ExtractorOutput output) {
        this.output = output;
        // A single track with id 0 and type 1, audio in ExoPlayer's constants; endTracks tells the
        // output no more follow.
        trackOutput = output.track(0, 1);
        output.endTracks();
    }

    @Override
    public int read(final ExtractorInput input, final PositionHolder seekPosition) throws IOException {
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
                // Returns 0 to continue, -1 at end of input, or the seeker's result while a seek
                // is pending.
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
    public void seek(final long position, final long timeUs) {
        // Position 0 restarts at state 0 so all headers are parsed again; any other position keeps
        // state 5 and, if a FlacSeeker exists, gives it the target so the next readFrames call is
        // routed to it.
        if (position == 0) {
            state = 0;
        } else if (flacSeeker != null) {
            flacSeeker.setSeekTargetUs(timeUs);
        }

        // A nonzero time leaves the sample number unknown, so -1 makes readFrames read it from the
        // next header; time 0 starts at sample 0.
        currentTimeUs = (timeUs != 0 ? -1 : 0);
        pendingSampleBytes = 0;
        // Buffered bytes belong to the old position and are dropped.
        inputBuffer.reset(0);
    }

    /**
     * 在stream头部读ID3 metadata
     */
    private void readId3Metadata(final ExtractorInput input) throws IOException {
        id3Metadata = FlacMetadataReader.readId3Metadata(input, !disableId3);
        state = 1;
    }

    private void readStreamHeader(final ExtractorInput input) throws IOException {
        // Peeking and then resetting the peek leaves the input in place, so state 2 reads the
        // stream marker from these same bytes.
        input.peekFully(streamHeader, 0, streamHeader.length);
        input.resetPeekPosition();
        state = 2;
    }

    private void skipId3Tags(final ExtractorInput input) throws IOException {
        FlacMetadataReader.readStreamMarker(input);
        state = 3;
    }

    private void readMetadataBlocks(final ExtractorInput input) throws IOException {
        // Seeded with the current streamInfo; each block read replaces the holder's metadata, and
        // the last-block flag ends the loop.
        final FlacMetadataReader.FlacStreamMetadataHolder metadataHolder = new FlacMetadataReader.FlacStreamMetadataHolder(streamInfo);
        boolean isLastBlock = false;
        while (!isLastBlock) {
            isLastBlock = FlacMetadataReader.readMetadataBlock(input, metadataHolder);
            // Save the most recently read metadata as it's the most complete.
            streamInfo = Util.castNonNull(metadataHolder.flacStreamMetadata);
        }
        com.google.android.exoplayer2.util.Assertions.checkNotNull(streamInfo);
        maxFrameSize =
                Math.max(streamInfo.minFrameSize, 6);
        // The format is set only after the last block, once streamInfo is complete.
        Util.castNonNull(trackOutput)
                .format(streamInfo.getFormat(streamHeader, id3Metadata));
        state = 4;
    }

    /**
     * Reads up to a single frame from the input.
     */
    private int readFrames(final ExtractorInput input, final PositionHolder seekPosition)
            throws IOException {
        com.google.android.exoplayer2.util.Assertions.checkNotNull(trackOutput);
        com.google.android.exoplayer2.util.Assertions.checkNotNull(streamInfo);

        // While flacSeeker.isSeeking() is true, the seeker handles the call and no frame bytes are read.
        if (flacSeeker != null && flacSeeker.isSeeking()) {
            return flacSeeker.handlePendingSeek(input, seekPosition);
        }

        // After a seek to a nonzero time this call only reads the first sample number; frame bytes
        // are read on the next call.
        if (currentTimeUs == -1) {
            currentTimeUs = FlacFrameReader.getFirstSampleNumber(input, streamInfo);
            return 0;
        }

        final int originalLimit = inputBuffer.limit();
        boolean foundEndOfInput = false;
        // Tops the buffer up from its limit to its capacity; at end of input with nothing
        // buffered, the last frame is committed and -1 returned.
        if (originalLimit < 32768) {
            final int limit = inputBuffer.limit();
            final int read =
                    input.read(inputBuffer.getData(), limit,
                            32768 - limit);
            foundEndOfInput = read == -1;
            if (!foundEndOfInput) {
                inputBuffer.setLimit(limit + read);
            } else if (inputBuffer.bytesLeft() == 0) {
                outputSample();
                return -1;
            }
        }

        // Start of this call's scan; everything between here and where the search stops is this
        // call's share of the frame for the track.
        final int limit = inputBuffer.getPosition();
        // With maxFrameSize 16 and 10 bytes pending, at most 6 more are skipped, and never more
        // than are buffered.
        if (pendingSampleBytes < maxFrameSize) {
            final int remainingSize = inputBuffer.bytesLeft();
            inputBuffer.skipBytes(Math.min(maxFrameSize - pendingSampleBytes, remainingSize));
        }

        final long nextTimeUs = findFrameSyncPosition(inputBuffer, foundEndOfInput);
        final int bytesConsumed = inputBuffer.getPosition() - limit;
        inputBuffer.setPosition(limit);
        trackOutput.sampleData(inputBuffer, bytesConsumed);
        pendingSampleBytes += bytesConsumed;
        // A header found means the pending bytes form a whole frame, so it is committed under the
        // old sample number before the new header's number is adopted.
        if (nextTimeUs != -1L) {
            // We've reached the end of the frame.
            outputSample();
            pendingSampleBytes = 0;
            currentTimeUs = nextTimeUs;
        }

        // Make sure remaining buffer is usable.
        if (inputBuffer.bytesLeft() < 16) {
            final int remainingBytes = inputBuffer.bytesLeft();
            System.arraycopy(inputBuffer.getData(), inputBuffer.getPosition(), inputBuffer.getData(), 0,
                    remainingBytes);
            inputBuffer.setPosition(0);
            inputBuffer.setLimit(remainingBytes);
        }

        return 0;
    }

    private void outputSample() {
        final long sampleNumber = currentTimeUs;
        // Sample number to microseconds, e.g. sample 88200 at 44100 Hz gives 2,000,000 µs; flag 1
        // marks each frame as a key frame.
        final long timeUs = sampleNumber * 1000000L
                / Util.castNonNull(streamInfo).sampleRate;
        Util.castNonNull(trackOutput).sampleMetadata(timeUs, 1,
                pendingSampleBytes, 0, null);
    }

    /**
     * Peeks from the buffer to locate a frame start.
     *
     * @return The sample number of the detected frame, or -1 if a frame start is not
     * detected.
     */
    private long findFrameSyncPosition(final ParsableByteArray inputBuffer, final boolean foundEndOfInput) {
        com.google.android.exoplayer2.util.Assertions.checkNotNull(streamInfo);
        // Each offset is tried while 16 bytes follow it, e.g. position 10 and limit 100 test
        // offsets 10 to 84; on a match the position goes back to the header so it starts the next
        // frame, otherwise it stays at 85 and those 15 bytes are tested once more data arrives.
        int offset;
        // 找到帧头
        for (offset = inputBuffer.getPosition();
             offset <= inputBuffer.limit() - 16;
             offset++) {
            inputBuffer.setPosition(offset);
            if (FlacFrameReader.checkAndReadFrameHeader(inputBuffer, streamInfo, syncParam, frameInfo)) {
                inputBuffer.setPosition(offset);
                return frameInfo.sampleNumber;
            }
        }

        // At end of input offsets are tried while maxFrameSize bytes remain; a check that runs
        // past the data throws and counts as no match, and with no match everything left is
        // consumed into the last frame.
        if (foundEndOfInput) {
            // 检索不到帧头
            while (offset <= inputBuffer.limit() - maxFrameSize) {
                inputBuffer.setPosition(offset);
                boolean isFrame = false;
                try {
                    isFrame = FlacFrameReader.checkAndReadFrameHeader(inputBuffer, streamInfo, syncParam, frameInfo);
                } catch (final IndexOutOfBoundsException e) {
                    // isFrame stays false if we are too close to the end of input to
                    // read the frame.
                }
                if (inputBuffer.getPosition() <= inputBuffer.limit() && isFrame) {
                    inputBuffer.setPosition(offset);
                    return frameInfo.sampleNumber;
                }

                offset++;
            }

            inputBuffer.setPosition(inputBuffer.limit());
        } else {
            inputBuffer.setPosition(offset);
        }

        return -1L;
    }

    /**
     * FLAC得到时间轴
     */
    private SeekMap createSeekMap(final long firstFramePosition, final long inputLength) {
        com.google.android.exoplayer2.util.Assertions.checkNotNull(streamInfo);
        // Three cases: streamInfo.seekTable is set; input length is known and
        // streamInfo.totalSamples is positive; otherwise neither.
        if (streamInfo.seekTable != null) {
            return new FlacSeekTableSeekMap(streamInfo, firstFramePosition);
        } else if (inputLength != -1L && streamInfo.totalSamples > 0L) {
            flacSeeker =
                    new FlacSeeker(streamInfo, syncParam, firstFramePosition, inputLength);
            return flacSeeker.getSeekMap();
        } else {
            return new SeekMap.Unseekable(streamInfo.getDurationUs());
        }
    }

    private void readStreamInfo(final ExtractorInput input) throws IOException {
        syncParam = FlacMetadataReader.getFrameStartMarker(input);
        // The input position after the metadata blocks is passed as the first frame's position.
        Util.castNonNull(output).seekMap(createSeekMap(input.getPosition(), input.getLength()));
        state = 5;
    }
}
