package app.extractor;

import android.net.Uri;

import java.util.Map;

import yb.l_2;
import yb.q_2;
import yb.r_2;

/**
 * FLAC得到extractor
 */
public final class FlacExtractorFactory implements r_2 {

    @Override
    public final l_2[] a() {
        // Each call returns a new extractor, since an extractor keeps per-stream state.
        return FlacExtractor.getExtractors();
    }

    @Override
    public l_2[] b(Uri uri, Map responseHeaders) {
        return q_2.a(this, uri, responseHeaders);
    }
}
