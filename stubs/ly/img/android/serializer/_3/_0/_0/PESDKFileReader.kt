// Stand-in for the photo editor SDK's saved-edit reader: applies a saved edit (version 3 JSON) to the settings
// list: the adjustments, the filter (by its asset id) and the transform.
package ly.img.android.serializer._3._0._0

import android.graphics.RectF
import crop.CropAspectConfig
import filter.model.FilterAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.serializer._3.IMGLYFileReader
import ly.img.android.serializer._3.type.FileMapper
import org.json.JSONArray
import org.json.JSONObject

class PESDKFileReader(private val settingsList: SettingsList) : IMGLYFileReader() {

    override fun readJson(json: String) {
        @Suppress("UNCHECKED_CAST")
        val file = FileMapper.readFrom(toValue(JSONObject(json)) as Map<String, Any?>)
        if (file.version.major != 3) throw IllegalArgumentException("Unsupported edit version ${file.version}")
        file.getOperation(PESDKFileAdjustmentsOperation::class.java)?.let { readAdjustments(it.options) }
        file.getOperation(PESDKFileFilterOperation::class.java)?.let { readFilter(it.options) }
        file.getOperation(PESDKFileTransformOperation::class.java)?.let { readTransform(it.options) }
    }

    private fun readAdjustments(options: PESDKFileAdjustmentsOptions) {
        val settings = settingsList.getSettingsModel(ColorAdjustmentSettings::class.java)
        options.brightness?.let { settings.brightness = it }
        options.saturation?.let { settings.saturation = it }
        options.contrast?.let { settings.contrast = it }
        options.exposure?.let { settings.exposure = it }
        options.shadows?.let { settings.shadow = it }
        options.highlights?.let { settings.highlight = it }
        options.clarity?.let { settings.clarity = it }
        options.gamma?.let { settings.gamma = it }
        options.whites?.let { settings.whites = it }
        options.blacks?.let { settings.blacks = it }
        options.temperature?.let { settings.temperature = it }
        options.sharpness?.let { settings.sharpness = it }
    }

    private fun readFilter(options: PESDKFileFilterOptions) {
        val assets = settingsList.getSettingsModel(AssetConfig::class.java)
        val filter = assets.getOrCreateConfigList(FilterAsset::class.java).find(options.identifier)
            ?: if (options.identifier == FilterAsset.NONE.id) FilterAsset.NONE
            else throw IllegalArgumentException("Unknown filter ${options.identifier}")
        val settings = settingsList.getSettingsModel(FilterSettings::class.java)
        settings.setFilter(filter)
        settings.setFilterIntensity(options.intensity)
    }

    private fun readTransform(options: PESDKFileTransformOptions) {
        val settings = settingsList.getSettingsModel(TransformSettings::class.java)
        val assets = settingsList.getSettingsModel(AssetConfig::class.java)
        options.aspect?.let { id ->
            assets.getOrCreateConfigList(CropAspectConfig::class.java).find(id)?.let { settings.setAspect(it) }
        }
        settings.setRelativeCrop(RectF(options.start.x, options.start.y, options.end.x, options.end.y))
        settings.setRotation(options.rotation)
        settings.setOrientation(options.orientation)
        settings.setHorizontalFlipped(options.flipHorizontally)
    }

    private fun toValue(value: Any?): Any? = when (value) {
        is JSONObject -> LinkedHashMap<String, Any?>().also { map -> value.keys().forEach { map[it] = toValue(value.get(it)) } }
        is JSONArray -> ArrayList<Any?>().also { list -> for (i in 0 until value.length()) list.add(toValue(value.get(i))) }
        JSONObject.NULL -> null
        else -> value
    }
}
