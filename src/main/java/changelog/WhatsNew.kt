/*
 * Builds the feature list for the what's-new screen from string resources and derives a major
 * version from a version string.
 */
package changelog

import android.content.Context
import com.elmera.android.R

class WhatsNew {

    data class Feature(val title: String, val description: String)

    companion object WhatsNewHelper {

        fun getFeatures(context: Context): List<Feature> {
            val features = mutableListOf<Feature>()

            // Add a feature by adding a new R.string for the title and description
            features.add(
                    Feature(context.getString(R.string.what_is_new_release_4_3_title_1),
                            context.getString(R.string.what_is_new_release_4_3_description_1)))

            return features.toList()
        }

        /**
         * Drops the last dot-separated part, so "4.3.1" becomes "4.3"; a string without a dot
         * comes back whole.
         */
        @JvmStatic
        fun majorVersion(version: String) = version.substringBeforeLast(".")
    }

}
