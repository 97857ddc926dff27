/*
 * Parcelable settings for the screen orientation of the editor UI. They hold a mode, whose enum
 * constants map to Android activity orientation ids, and a nullable saved orientation kept to be
 * restored later. Both are state delegates with RevertStrategy.NONE.
 */
package ly.img.android.pesdk.ui.model.state

import android.content.pm.ActivityInfo
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class UIConfigScreenOrientation constructor(parcel: Parcel? = null): ImglySettings(parcel) {
    /**
     * Each constant carries the ActivityInfo orientation id it stands for; MANIFEST uses -1.
     */
    enum class Mode(val activityInfoId: Int) {
        PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
        LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
        SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR),
        LOCKED(14), // SCREEN_ORIENTATION_LOCKED
        MANIFEST(-1)
    }

    /**
     * Defaults to MANIFEST, and the delegate is given one change identifier string.
     */
    var mode by StateDelegate(Mode.MANIFEST, Mode::class.java, RevertStrategy.NONE, true, arrayOf("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE"), null, null, null, null, null)

    /**
     * This saves the current orientation to restore later.
     **/
    internal var manifestValue: Int? by StateDelegate(null, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    public override fun clone(): Any = super.clone()


    companion object {
        // @JvmField exposes this as the static CREATOR field that Parcelable needs, and it
        // rebuilds instances through the parcel constructor.
        @JvmField val CREATOR: Parcelable.Creator<UIConfigScreenOrientation> = object : Parcelable.Creator<UIConfigScreenOrientation> {
            override fun createFromParcel(parcel: Parcel): UIConfigScreenOrientation {
                return UIConfigScreenOrientation(parcel)
            }

            override fun newArray(size: Int): Array<UIConfigScreenOrientation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
