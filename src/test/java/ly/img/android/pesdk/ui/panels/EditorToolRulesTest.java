/*
 * Each test opens the real photo editor activity on a small generated JPEG, using the preset
 * filter categories, and reaches its state models through the activity's state handler. Tools are
 * opened by id through the menu state, and the main looper is drained so that the panel is on top
 * before it is used. The panel is then driven the way the UI would drive it, through item clicks,
 * seek changes and the cancel button. The results are read back from the settings models.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import app.options.FolderOption;
import app.options.ImageOption;
import app.options.KeyedOption;
import com.elmera.android.R;
import base.StateHandlerActivity;
import editing.EditorAction;
import filter.model.FilterAsset;
import filter.presets.FilterPresets;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import testing.MainScreen;

/**
 * The filter and adjustment rules of the editor's tool panels.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorToolRulesTest {
    private ActivityController<PhotoEditorActivity> controller;
    private PhotoEditorActivity editor;
    private StateHandler stateHandler;
    private UiStateMenu menu;

    @Before
    public void openEditor() throws Exception {
        // The editor needs a real image to load, so a plain 32×32 bitmap is written as a JPEG into
        // the app's cache directory.
        final File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final EditorAction action = new EditorAction(true);
        // The filter list must be set before the intent is built, because the action is what
        // carries the settings into the activity.
        action.getSettingsModel(UiConfigFilter.class).replaceFilters(FilterPresets.createCategories());
        action.getSettingsModel(LoadSettings.class).setSourceUri(Uri.fromFile(photo));
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra(StateHandlerActivity.EXTRA_SETTINGS_LIST, action);
        // setup runs the activity through create, start and resume, so the state handler and menu
        // exist once it returns.
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
        editor = controller.get();
        stateHandler = editor.getStateHandler();
        menu = stateHandler.getStateModel(UiStateMenu.class);
    }

    @After
    public void closeEditor() {
        // Runs the activity through the rest of its lifecycle so that each test starts with a new
        // editor.
        controller.pause().stop().destroy();
    }

    private void openTool(final String toolId) {
        menu.selectToolById(toolId);
        // Selecting a tool posts work to the main thread; without draining the looper, getTopPanel
        // could still return the previous panel.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyListedFilterResolvesToItsAsset() {
        final AssetConfig assets = stateHandler.getStateModel(AssetConfig.class);
        int count = 0;
        for (KeyedOption entry : FilterPresets.createCategories()) {
            // A category entry can be a folder of filters or a single filter, so each entry is
            // flattened into a list of one or more options.
            final java.util.List<?> options = entry instanceof FolderOption
                    ? ((FolderOption<?>) entry).getItems() : java.util.Collections.singletonList(entry);
            for (Object item : options) {
                final KeyedOption option = (KeyedOption) item;
                // Each listed id must resolve to a filter asset registered in the asset config, or
                // the check below fails and names the id.
                final FilterAsset asset = option.resolveById(assets.getOrCreateConfigList(FilterAsset.class));
                assertNotNull(option.getId(), asset);
                assertEquals(option.getId(), asset.getId());
                count++;
            }
        }
        // The presets must list exactly 70 filters across all categories, so adding or removing
        // one means changing this number.
        assertEquals(70, count);
    }

    @Test
    public void filterIntensityIsKeptAcrossFiltersAndClamped() {
        openTool("imgly_tool_filter");
        final FilterToolPanel panel = (FilterToolPanel) menu.getTopPanel();
        final FilterSettings filterSettings = stateHandler.getStateModel(FilterSettings.class);
        final UiConfigFilter filters = stateHandler.getStateModel(UiConfigFilter.class);

        panel.onItemClick(filters.getFilters().findItemById("imgly_lut_bw"));
        // The seek value is passed straight to the panel; the null argument stands where a seek
        // bar would be.
        panel.onSeekValueChanged(null, 0.5f);
        panel.onItemClick(filters.getFilters().findItemById("imgly_duotone_peach"));
        assertEquals("imgly_duotone_peach", filterSettings.getFilter().getId());
        // Picking another filter keeps the intensity set for the previous one instead of resetting
        // it.
        assertEquals(0.5f, filterSettings.getFilterIntensity(), 0f);

        // A folder entry is no filter: the filter stays.
        panel.onItemClick(filters.getFilters().findItemById("imgly_filter_category_bw"));
        assertEquals("imgly_duotone_peach", filterSettings.getFilter().getId());

        panel.onSeekValueChanged(null, 1.5f);
        // Values outside 0 to 1 are clamped: 1.5 is stored as 1.
        assertEquals(1f, filterSettings.getFilterIntensity(), 0f);
        panel.onSeekValueChanged(null, -0.2f);
        assertEquals(0f, filterSettings.getFilterIntensity(), 0f);
    }

    @Test
    public void cancellingAToolRestoresItsValues() {
        final ColorAdjustmentSettings adjustments = stateHandler.getStateModel(ColorAdjustmentSettings.class);
        openTool("imgly_tool_adjustment");
        final AdjustmentToolPanel panel = (AdjustmentToolPanel) menu.getTopPanel();
        for (ImageOption option : stateHandler.getStateModel(UiConfigAdjustment.class).getAdjustmentTools()) {
            // The gamma tool is found by its option value, not by its position in the list.
            if (option.getValue() == AdjustmentToolPanel.GAMMA) {
                panel.onItemClick(option);
            }
        }
        panel.onSeekValueChanged(null, 1.8f);
        assertEquals(1.8f, adjustments.getGamma(), 0f);
        // Cancel puts back the values from before the tool was opened, so gamma returns from 1.8
        // to 1.
        MainScreen.tap(editor.findViewById(R.id.imgly_cancel_tool_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, adjustments.getGamma(), 0f);

        final FilterSettings filterSettings = stateHandler.getStateModel(FilterSettings.class);
        openTool("imgly_tool_filter");
        ((FilterToolPanel) menu.getTopPanel()).onItemClick(
                stateHandler.getStateModel(UiConfigFilter.class).getFilters().findItemById("imgly_lut_bw"));
        MainScreen.tap(editor.findViewById(R.id.imgly_cancel_tool_button));
        shadowOf(Looper.getMainLooper()).idle();
        // The filter tool was opened with no filter set, so cancelling drops the black-and-white
        // filter and returns to NONE.
        assertEquals(FilterAsset.NONE.getId(), filterSettings.getFilter().getId());
    }
}
