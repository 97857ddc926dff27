/*
 * A Timber debug tree that routes logs to a single SLF4J logger, putting the tag in front of each
 * message and matching the SLF4J level to the Android priority.
 */
package app.logging;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Slf4jLogTree extends timber.log.Timber.DebugTree {
	
	private static final            Logger LOGGER = LoggerFactory.getLogger(Slf4jLogTree.class);
	
	
	@Override
	protected void log(int priority, String tag, String message, Throwable t) {
		// Verbose messages are dropped before reaching SLF4J.
		if (priority == Log.VERBOSE) {
			return;
		}
		
		// Example: tag "Net" and message "up" are logged as "Net: up".
		message = tag + ": " + message;
		
		switch (priority) {
			case Log.DEBUG:
				LOGGER.debug(message);
				break;
			
			case Log.WARN:
				LOGGER.warn(message);
				break;
			
			case Log.ERROR:
				LOGGER.error(message);
				break;
			
			case Log.INFO:
			// INFO and any priority not listed, such as ASSERT, are logged at info.
			default:
				LOGGER.info(message);
		}
	}
	
}
