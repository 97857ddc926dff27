/*
 * Common contract for tile subtitles; format may return null when there is no text to show.
 */
package formatter

/**
 * Makes the subtitle text of a browse tile.
 */
interface SubtitleFormatter {
    fun format(): String?
}
