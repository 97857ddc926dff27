// Stand-in for the photo editor SDK's main menu config: the tools the menu lists, its quick options, and the tool
// to open first.
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import app.options.PlainOption
import app.options.ValueOption
import lists.FilterList
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.f_2

open class UiConfigMainMenu @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    private var toolListValue by ImglySettings.ValueImp(FilterList<PlainOption>(), FilterList::class.java, RevertStrategy.NONE, true, arrayOf("UiConfigMainMenu.CONFIG_DIRTY"), null, null, null, null, null)
    private var initialToolValue by ImglySettings.ValueImp<String?>(null, String::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)
    private val quickOptions = f_2<ValueOption>()

    fun getToolList(): FilterList<PlainOption> = toolListValue

    fun setToolList(tools: Array<PlainOption>) {
        toolListValue = FilterList(tools.toList())
    }

    fun getQuickOptionList(): f_2<ValueOption> = quickOptions

    fun getInitialTool(): String? = initialToolValue

    fun setInitialTool(toolId: String?) {
        initialToolValue = toolId
    }

    override fun clone(): Any = super.clone()

    object ToolIds {
        @JvmStatic
        fun getTransformToolId(): String = "imgly_tool_transform"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigMainMenu> = object : Parcelable.Creator<UiConfigMainMenu> {
            override fun createFromParcel(source: Parcel) = UiConfigMainMenu(source)
            override fun newArray(size: Int) = arrayOfNulls<UiConfigMainMenu>(size)
        }
    }
}
