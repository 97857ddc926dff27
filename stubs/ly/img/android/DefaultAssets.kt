// Stand-in for the photo editor SDK's default assets.
package ly.img.android

import com.elmera.android.R

object DefaultAssets {
    @JvmField
    val defaultSource = R.drawable.imgly_broken_or_missing_file

    @JvmField
    val PLACEHOLDER = R.drawable.imgly_broken_or_missing_file
}
