/*
 * Pairs an optional intent with an optional tab name for navigation.
 */
package app.navigation

import android.content.Intent

data class NavigationDestination(
    val intent: Intent?,
    val tab: String?
)
