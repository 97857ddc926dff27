/*
 * Creates one process-wide SimpleCache on first use, and every later call gets the same instance.
 */
package app.callbacks

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object VideoCache {
    private var cache: SimpleCache? = null

    fun getCache(context: Context): SimpleCache {
        if (cache == null) {
            val cacheDir = File(context.cacheDir, "video_cache")
            // 100 × 1024 × 1024 = 104,857,600 bytes; past that, the least recently used data is
            // evicted.
            val evictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
            cache = SimpleCache(cacheDir, evictor, StandaloneDatabaseProvider(context))
        }
        return cache!!
    }
}
