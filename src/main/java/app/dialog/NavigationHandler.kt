package app.dialog

import android.net.Uri
import app.base.view.BaseSyncActivity
import app.config.UserStatus
import app.navigation.NavigationDestination
import app.navigation.NavigationIntents.createDestinationIntent
import logging.Logger

/**
 * Implements navigation behaviour for the given Activity.
 */
class NavigationHandler(private val activity: BaseSyncActivity<*>, private val configurationManager: UserStatus) {

    companion object {
        /**
         * Parses the query into a map.
         */
        fun Uri.parseQueryParams(): Map<String, String> {
            // Example: "a=1&b=x%20y" gives {a=1, b=x%20y}, with values left encoded. A bare "a"
            // maps a to a, "a=b=c" maps a to c, and a repeated key keeps its last value.
            val query = encodedQuery?.split("&") ?: emptyList<String>()
            return query.map { it.split("=") }.associate { Pair(it.first(), it.last()) }
        }
    }

    private fun buildNavigationIntent(uri: Uri): NavigationDestination {
        // The tab comes from the first segment and the destination from the second; for shorter
        // paths either one is null and is passed on as null.
        val tab = uri.pathSegments.getOrNull(0)

        return uri.pathSegments.getOrNull(1).let { dest ->
            val rawIntent = createDestinationIntent(activity, configurationManager, dest)
            NavigationDestination(rawIntent, tab)
        }
    }

    fun handleUri(uri: Uri): Boolean {
        Logger.debug("Handle uri=$uri")

        // Navigation links go to the specified destination.
        if (isNavigateUri(uri)) {

            val destinationIntent = buildNavigationIntent(uri)
            activity.handleDestination(destinationIntent)
        }
            // http(s) links are passed on to the activity.
        else if (isHttpUri(uri)) {
            activity.openUrl(uri.toString())
        }
        else {
            return false
        }

        // Both handled branches report true so callers do not process the link again.
        return true
    }

    private fun isHttpUri(uri: Uri) : Boolean {
        return isHttpScheme(uri.scheme)
    }

    private fun isHttpScheme(scheme: String?) : Boolean {
        return scheme != null && scheme.startsWith("http")
    }

    private fun isNavigateUri(uri: Uri) : Boolean {
        return uri.scheme == "monument-app" && uri.host == "navigate"
    }

    /**
     * Only navigate links count here, so http(s) links are left to other handlers.
     */
    fun canHandle(uri: Uri): Boolean {
        return isNavigateUri(uri)
    }
}
