// Stand-in for the photo editor SDK's saved-edit writer: writes the settings list as a saved edit (version 3
// JSON): the edited image, the adjustments that differ from neutral, the filter and the transform.
package ly.img.android.serializer._3._0._0

import filter.model.FilterAsset
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.serializer._3.IMGLYFileWriter
import ly.img.android.serializer._3.type.FileMapper
import ly.img.android.serializer._3.type.IMGLYJsonSemVersion
import ly.img.android.serializer._3.type.IMGLYJsonWriter

class PESDKFileWriter(private val settingsList: SettingsList) : IMGLYFileWriter() {

    override fun writeJsonAsString(): String {
        val file = PESDKFile()
        file.version = IMGLYJsonSemVersion(3, 0, 0)
        file.meta = PESDKFileMeta()
        file.image = PESDKFileImage().also { image ->
            val state = settingsList.allSettings().firstOrNull()?.let { runCatching { it.getState(LoadState::class.java) }.getOrNull() }
            val size = state?.sourceSize
            if (size != null && !size.isEmpty) {
                image.width = size.width
                image.height = size.height
            }
        }
        file.operations = arrayOf(transformOperation(), filterOperation(), adjustmentsOperation())
        @Suppress("UNCHECKED_CAST")
        return IMGLYJsonWriter.writerJsonAsString(FileMapper.writeFrom(file) as Map<String, Any>)
    }

    private fun adjustmentsOperation() = PESDKFileAdjustmentsOperation().also { operation ->
        val s = settingsList.getSettingsModel(ColorAdjustmentSettings::class.java)
        operation.options = PESDKFileAdjustmentsOptions().apply {
            brightness = s.brightness.takeIf { it != 0f }
            saturation = s.saturation.takeIf { it != 0f }
            contrast = s.contrast.takeIf { it != 0f }
            exposure = s.exposure.takeIf { it != 0f }
            shadows = s.shadow.takeIf { it != 0f }
            highlights = s.highlight.takeIf { it != 0f }
            clarity = s.clarity.takeIf { it != 0f }
            gamma = s.gamma.takeIf { it != 1f }
            whites = s.whites.takeIf { it != 0f }
            blacks = s.blacks.takeIf { it != 0f }
            temperature = s.temperature.takeIf { it != 0f }
            sharpness = s.sharpness.takeIf { it != 0f }
        }
    }

    private fun filterOperation() = PESDKFileFilterOperation().also { operation ->
        val s = settingsList.getSettingsModel(FilterSettings::class.java)
        operation.options = PESDKFileFilterOptions().apply {
            identifier = (s.getFilter() as FilterAsset).id
            intensity = s.getFilterIntensity()
        }
    }

    private fun transformOperation() = PESDKFileTransformOperation().also { operation ->
        val s = settingsList.getSettingsModel(TransformSettings::class.java)
        val crop = s.getRelativeCrop()
        operation.options = PESDKFileTransformOptions().apply {
            start = PESDKFileVector().also { it.x = crop.left; it.y = crop.top }
            end = PESDKFileVector().also { it.x = crop.right; it.y = crop.bottom }
            aspect = s.getAspect().id.takeIf { !s.getAspect().isFree }
            rotation = s.getRotation()
            orientation = s.getOrientation()
            flipHorizontally = s.isHorizontalFlipped()
        }
    }
}
