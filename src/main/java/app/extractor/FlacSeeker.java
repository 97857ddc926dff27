package app.extractor;

import java.io.IOException;

import yb.m_2;
import yb.s_2;
import yb.v_2;

final class FlacSeeker extends yb.a_2 {

    public FlacSeeker(
            final v_2 streamInfo,
            final int firstFramePosition,
            final long inputLength,
            final long inputEnd) {
        // The last argument has the same lower bound of 6 that FlacExtractor uses for
        // maxFrameSize.
        super(
                streamInfo::i,
                new FlacSeekPointFinder(streamInfo, firstFramePosition),
                streamInfo.f(),
                0,
                streamInfo.j,
                inputLength,
                inputEnd,
                streamInfo.d(),
                Math.max(6, streamInfo.c));
    }

    private static final class FlacSeekPointFinder implements yb.a_2.f_2 {

        private final v_2 streamInfo;
        private final int firstFramePosition;
        private final s_2.a_2 frameInfo;

        private FlacSeekPointFinder(final v_2 streamInfo, final int firstFramePosition) {
            this.streamInfo = streamInfo;
            this.firstFramePosition = firstFramePosition;
            frameInfo = new s_2.a_2();
        }

        @Override
        public e_2 a(final m_2 input, final long targetSample) throws IOException {
            // Reads the first two frames found from the current position and picks one of three
            // results by where targetSample falls.
            final long initialFramePosition = input.getPosition();
            final long firstFrameSample = findNextFrame(input);
            final long firstFrameLimit = input.f();

            // Search for second frame if needed.
            input.g(Math.max(6,
                    streamInfo.c));
            final long secondFrameSample = findNextFrame(input);
            final long secondFrameLimit = input.f();

            // Cases: target from the first frame's sample up to before the second's; target at or
            // past the second; otherwise target is before the first frame.
            return (firstFrameSample <= targetSample && secondFrameSample > targetSample)
                    ? e_2.e(firstFrameLimit)
                    : secondFrameSample <= targetSample
                            ? e_2.f(secondFrameSample, secondFrameLimit)
                            : e_2.d(
                            firstFrameSample, initialFramePosition);
        }

        @Override
        public void b() {
            yb.b_2.a(this);
        }

        /**
         * Finds the first frame after the input position, scanning up to the limit.
         * <p>
         * <p>Returns the sample number of the frame found, or the stream's total sample count
         * if no frame is found before the limit, in which case the input is skipped to its end.
         */
        private long findNextFrame(final m_2 input) throws IOException {
            // Scans one byte at a time and stops 6 bytes short of the length, so a frame starting
            // there is not matched.
            while (input.f() < input.getLength() - 6L
                    && !s_2.h(input, streamInfo, firstFramePosition, frameInfo)) {
                input.g(1);
            }

            if (input.f()
                    < (input.getLength() - 6L)) {
                return frameInfo.a;
            } else {
                // Didn't find a frame before the limit.
                input.g((int) (input.getLength() - input.f()));
                return streamInfo.j;
            }
        }
    }
}
