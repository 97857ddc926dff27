/*
 * Binary-searches a FLAC stream without a seek table for the frame holding a target sample, on top
 * of ExoPlayer's BinarySearchSeeker. Target times become sample numbers through the stream
 * metadata, and FlacSeekPointFinder probes byte positions chosen by the base class. Each probe
 * finds two consecutive frame headers and reports whether the target lies between them, later or
 * earlier.
 */
package app.extractor;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

final class FlacSeeker extends com.google.android.exoplayer2.extractor.BinarySearchSeeker {

    /**
     * Searches sample numbers 0 to totalSamples over the bytes from the third to the fourth
     * argument, which the extractor passes as the first frame position and the input length; the
     * second argument reaches checkFrameHeaderFromPeek as its marker, and the extractor passes its
     * frame start marker there.
     */
    public FlacSeeker(
            final FlacStreamMetadata streamInfo,
            final int firstFramePosition,
            final long inputLength,
            final long inputEnd) {
        super(
                streamInfo::getSampleNumber,
                new FlacSeekPointFinder(streamInfo, firstFramePosition),
                streamInfo.getDurationUs(),
                0,
                streamInfo.totalSamples,
                inputLength,
                inputEnd,
                streamInfo.getApproxBytesPerFrame(),
                Math.max(6, streamInfo.minFrameSize));
    }

    private static final class FlacSeekPointFinder implements com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSeeker {

        private final FlacStreamMetadata streamInfo;
        private final int firstFramePosition;
        private final FlacFrameReader.SampleNumberHolder frameInfo;

        private FlacSeekPointFinder(final FlacStreamMetadata streamInfo, final int firstFramePosition) {
            this.streamInfo = streamInfo;
            this.firstFramePosition = firstFramePosition;
            frameInfo = new FlacFrameReader.SampleNumberHolder();
        }

        @Override
        public TimestampSearchResult searchForTimestamp(final ExtractorInput input, final long targetSample) throws IOException {
            final long initialFramePosition = input.getPosition();
            final long firstFrameSample = findNextFrame(input);
            final long firstFrameLimit = input.getPeekPosition();

            // Search for second frame if needed.
            input.advancePeekPosition(Math.max(6,
                    streamInfo.minFrameSize));
            final long secondFrameSample = findNextFrame(input);
            final long secondFrameLimit = input.getPeekPosition();

            // Target within the first frame gives found; second frame at or before the target
            // means search later; otherwise search earlier. E.g. target 5000 with frames at 4096
            // and 8192 is found.
            return (firstFrameSample <= targetSample && secondFrameSample > targetSample)
                    ? TimestampSearchResult.targetFoundResult(firstFrameLimit)
                    : secondFrameSample <= targetSample
                            ? TimestampSearchResult.underestimatedResult(secondFrameSample, secondFrameLimit)
                            : TimestampSearchResult.overestimatedResult(
                            firstFrameSample, initialFramePosition);
        }

        @Override
        public void onSeekFinished() {
            com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSeeker.super.onSeekFinished();
        }

        /**
         * Finds the first frame after the input position, scanning up to the limit.
         * <p>
         * <p>Returns the sample number of the frame found, or the stream's total sample count
         * if no frame is found before the limit, in which case the input is skipped to its end.
         */
        private long findNextFrame(final ExtractorInput input) throws IOException {
            // Moves one byte at a time and stops 6 bytes short of the length, which must be known;
            // the extractor creates a seeker only when it is.
            while (input.getPeekPosition() < input.getLength() - 6L
                    && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamInfo, firstFramePosition, frameInfo)) {
                input.advancePeekPosition(1);
            }

            if (input.getPeekPosition()
                    < (input.getLength() - 6L)) {
                return frameInfo.sampleNumber;
            } else {
                // Didn't find a frame before the limit.
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                // totalSamples is above any target in range, so a missing frame counts as lying
                // after the target.
                return streamInfo.totalSamples;
            }
        }
    }
}
