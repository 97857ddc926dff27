/*
 * Resets the Logback logger context, but only when SLF4J's logger factory is a Logback
 * LoggerContext; with any other binding it does nothing.
 */
package app.logging;

import ch.qos.logback.classic.LoggerContext;

import org.slf4j.ILoggerFactory;
import org.slf4j.LoggerFactory;

public final class LogbackUtils {
	
	public static final void resetLogback() {
		// reset the logback context
		ILoggerFactory iLoggerFactory = LoggerFactory.getILoggerFactory();
		// Any other factory type yields null, which skips the reset below.
		LoggerContext loggerContext   = iLoggerFactory instanceof LoggerContext ? (LoggerContext) iLoggerFactory : null;
		if (loggerContext != null) {
			loggerContext.reset();
		}
	}
	
}
