/*
 * On first access, the init block hands a ToolData and a ToolBinding for "imgly_tool_mainmenu" to
 * UiState.k. configureTools then fills a StateHandler's filter, text, frame, overlay and sticker
 * configurations from asset packs. Each step sits in its own try block catching
 * NoClassDefFoundError, so an asset pack absent from the classpath is skipped while the remaining
 * steps still run.
 */
package app.ui.config

import filter.presets.FilterPresets
import layout.PanelLayout
import lists.FilterList
import ly.img.android.pesdk.assets.font.basic.FontPackBasic
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import tools.ToolBinding
import tools.ToolData

object ToolConfigurator {
    /**
     * These calls run only once, when ToolConfigurator is first loaded, no matter how many
     * handlers configureTools later sets up.
     */
    init {
        UiState.k.apply {
            a(ToolData("imgly_tool_mainmenu", MenuToolPanel::class.java))
            b(ToolBinding("imgly_tool_mainmenu", PanelLayout.MAIN_MENU))
        }
    }

    // Each asset pack is optional; a missing pack only skips its own configuration.
    fun configureTools(stateHandler: StateHandler) {
        // If the filter preset classes are missing, the error is swallowed here and the text,
        // frame, overlay and sticker steps still run.
        try {
            stateHandler.B0(UiConfigFilter::class)
                .M(FilterPresets.createCategories())
        } catch (e: NoClassDefFoundError) {
        }
        try {
            stateHandler.B0(UiConfigText::class)
                .setFontList(FontPackBasic.getFontPack());
        } catch (e: NoClassDefFoundError) {
        }
        try {
            stateHandler.B0(UiConfigFrame::class)
                .setFrameList(FramePackBasic.getFramePack())
        } catch (e: NoClassDefFoundError) {
        }
        // Unlike the other steps, this one assigns the list through a property setter, but a
        // missing overlay pack is caught the same way.
        try {
            stateHandler.B0(UiConfigOverlay::class)
                .overlayList = OverlayPackBasic.getOverlayPack()
        } catch (e: NoClassDefFoundError) {
        }
        // The outer try guards the sticker configuration lookup. The inner tries let one sticker
        // pack fail while the other is still added.
        try {
            stateHandler.B0(UiConfigSticker::class).apply {
                val category = FilterList()

                try {
                    category.add(StickerPackEmoticons.getStickerCategory())
                } catch (e: NoClassDefFoundError) {
                }
                try {
                    category.add(StickerPackShapes.getStickerCategory())
                } catch (e: NoClassDefFoundError) {
                }

                // The list is assigned even if both packs failed. For example, with neither pack
                // on the classpath, stickerLists becomes an empty FilterList rather than being
                // left unchanged.
                stickerLists = category
            }

        } catch (e: NoClassDefFoundError) {
        }
    }

}
