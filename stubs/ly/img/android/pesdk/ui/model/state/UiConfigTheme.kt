// Stand-in for the photo editor SDK's theme config: the theme of the editor activity.
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import com.elmera.android.R
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class UiConfigTheme @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    var theme: Int by ImglySettings.ValueImp(R.style.Imgly_Theme_Editor, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("UiConfigTheme.THEME"), null, null, null, null, null)

    override fun clone(): Any = super.clone()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigTheme> = object : Parcelable.Creator<UiConfigTheme> {
            override fun createFromParcel(source: Parcel) = UiConfigTheme(source)
            override fun newArray(size: Int) = arrayOfNulls<UiConfigTheme>(size)
        }
    }
}
