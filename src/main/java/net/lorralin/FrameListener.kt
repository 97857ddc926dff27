/*
 * Declares callbacks for incoming HTTP/2 frames, one each for data, response headers, requests and
 * stream resets, keyed by stream id. NO_OP is a shared listener that ignores every frame.
 */
package net.lorralin

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

internal interface FrameListener {

    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {

        @JvmField
        val NO_OP: FrameListener = NoOpListener()

        /**
         * A listener that skips all incoming data and returns true for every frame.
         */
        private class NoOpListener : FrameListener {

            override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                // Consumes exactly length bytes so the source is left just past this frame's
                // payload, ready for whatever the caller reads next, even though nothing is kept.
                source.skip(length.toLong())
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
                return true
            }

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
