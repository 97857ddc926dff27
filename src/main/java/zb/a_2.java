/*
 * Gives ExoPlayer its extractors by returning the array from b_2.c() on each call.
 */
package zb;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class a_2 implements ExtractorsFactory {
	
	@Override
	public final Extractor[] createExtractors() {
		return b_2.c();
	}
	
}
