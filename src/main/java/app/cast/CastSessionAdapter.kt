/*
 * Implements every SessionManagerListener callback as a no-op, so subclasses, such as the
 * anonymous listener in CastSessionManager.createListener, override only the events they need.
 */
package app.cast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

open class CastSessionAdapter : SessionManagerListener<Session> {
    override fun onSessionEnded(session: Session, error: Int) {}
    override fun onSessionEnding(session: Session) {}
    override fun onSessionStarting(session: Session) {}
    override fun onSessionStarted(session: Session, sessionId: String) {}
    override fun onSessionStartFailed(session: Session, error: Int) {}
    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {}
    override fun onSessionResuming(session: Session, sessionId: String) {}
    override fun onSessionResumeFailed(session: Session, error: Int) {}
    override fun onSessionSuspended(session: Session, reason: Int) {}
}
