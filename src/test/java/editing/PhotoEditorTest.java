package editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import app.options.ImageOption;
import com.elmera.android.R;
import filter.presets.FilterPresets;
import imageeditor.ImageEditorLauncher;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.ui.panels.FilterToolPanel;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The photo editor opens on a photo, a filter, an adjustment and a crop chosen in its tool panels
 * change the settings, and saving writes the cropped photo and returns the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesFilterAdjustmentAndCrop() throws Exception {
        final File dir = RuntimeEnvironment.getApplication().getCacheDir();
        final File photo = new File(dir, "photo.jpg");
        final Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final File edited = new File(dir, "edited.jpg");

        final EditorAction action = new EditorAction(true);
        action.getSettingsModel(UiConfigFilter.class).replaceFilters(FilterPresets.createCategories());
        final PhotoEditorSaveSettings saveSettings = action.getSettingsModel(PhotoEditorSaveSettings.class);
        saveSettings.setUserOutputUri(Uri.fromFile(edited));
        saveSettings.setImageExportFormat(ImageExportFormat.JPEG);
        action.getSettingsModel(LoadSettings.class).setSource2(Uri.fromFile(photo));

        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ImageEditorLauncher(host).setAction(action).startForResult(host, 200);
        final Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        final ActivityController<PhotoEditorActivity> controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
        final PhotoEditorActivity editor = controller.get();
        final StateHandler stateHandler = editor.getStateHandler();
        final UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);

        menu.selectToolById("imgly_tool_filter");
        idle();
        ((FilterToolPanel) menu.getTopPanel()).onItemClick(
                stateHandler.getStateModel(UiConfigFilter.class).getFilters().findItemById("imgly_lut_ad1920"));
        editor.findViewById(R.id.imgly_accept_button).performClick();
        idle();

        menu.selectToolById("imgly_tool_adjustment");
        idle();
        final AdjustmentToolPanel adjustmentPanel = (AdjustmentToolPanel) menu.getTopPanel();
        for (ImageOption option : stateHandler.getStateModel(UiConfigAdjustment.class).getAdjustmentTools()) {
            if (option.getValue() == AdjustmentToolPanel.BRIGHTNESS) {
                adjustmentPanel.onItemClick(option);
            }
        }
        adjustmentPanel.onSeekValueChanged(null, 0.4f);
        editor.findViewById(R.id.imgly_accept_button).performClick();
        idle();

        menu.selectToolById("imgly_tool_transform");
        idle();
        ((TransformToolPanel) menu.getTopPanel()).onItemClick(
                stateHandler.getStateModel(UiConfigAspect.class).getAspectOptions().findItemById("imgly_crop_1_1"));
        editor.findViewById(R.id.imgly_accept_button).performClick();
        idle();

        editor.findViewById(R.id.imgly_save_button).performClick();
        for (long deadline = System.currentTimeMillis() + 60_000; !editor.isFinishing() && System.currentTimeMillis() < deadline; ) {
            idle();
            Thread.sleep(20);
        }

        controller.pause().stop().destroy();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        final EditorSDKResult result = new EditorSDKResult(shadowOf(editor).getResultIntent());
        assertEquals(Uri.fromFile(edited), result.getResultUri());
        final SettingsList settings = result.takeSettingsList();
        assertEquals("imgly_lut_ad1920", settings.getSettingsModel(FilterSettings.class).getFilterValue2().getId());
        assertEquals(0.4f, settings.getSettingsModel(ColorAdjustmentSettings.class).getBrightness(), 0.001f);
        assertEquals("imgly_crop_1_1", settings.getSettingsModel(TransformSettings.class).getAspect().getId());
        final Bitmap saved = BitmapFactory.decodeFile(edited.getPath());
        assertEquals(48, saved.getWidth());
        assertEquals(48, saved.getHeight());
    }
}
