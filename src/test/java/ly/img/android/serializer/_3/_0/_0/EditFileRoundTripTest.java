/*
 * The test fills one editor action with colour adjustments, a filter with an intensity, and a crop
 * aspect, crop rectangle, rotation, orientation and flip. It writes that action to a JSON string
 * and reads the string into a second, new action. It then compares every setting. A final check
 * does the same for an action with no changes, which must read back with only default values.
 */
package ly.img.android.serializer._3._0._0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.RectF;

import editing.EditorAction;
import filter.model.FilterAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import crop.CropAspectConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An edit saved as JSON (what the app stores and uploads) and read back gives the same settings.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFileRoundTripTest {

    @Test
    public void editJsonReadsBackToTheSameSettings() {
        final EditorAction saved = new EditorAction(true);
        final ColorAdjustmentSettings adjustments = saved.getSettingsModel(ColorAdjustmentSettings.class);
        adjustments.setBrightness(0.3f);
        adjustments.setContrast(-0.25f);
        adjustments.setGamma(1.5f);
        adjustments.setTemperature(0.1f);
        final FilterSettings filter = saved.getSettingsModel(FilterSettings.class);
        // The filter and the crop aspect are looked up by id in the action's own asset lists, so
        // the writer can store them as ids and the reader can resolve them again.
        filter.setFilter(saved.getSettingsModel(AssetConfig.class)
                .getOrCreateConfigList(FilterAsset.class).find("imgly_duotone_desert"));
        filter.setFilterIntensity(0.6f);
        final TransformSettings transform = saved.getSettingsModel(TransformSettings.class);
        transform.setAspect(saved.getSettingsModel(AssetConfig.class)
                .getOrCreateConfigList(CropAspectConfig.class).find("imgly_crop_4_3"));
        // The crop is given as fractions of the image, with left, top, right and bottom all
        // between 0 and 1.
        transform.setRelativeCrop(new RectF(0.1f, 0.2f, 0.7f, 0.65f));
        transform.setRotation(12f);
        transform.setOrientation(90);
        transform.setHorizontalFlipped(true);

        final String json = new PESDKFileWriter(saved).writeJsonAsString();
        final EditorAction read = new EditorAction(true);
        // Reading into a new action ensures that every value checked below comes from the JSON and
        // not from the saved object.
        new PESDKFileReader(read).readJson(json);

        final ColorAdjustmentSettings readAdjustments = read.getSettingsModel(ColorAdjustmentSettings.class);
        // Floats pass through JSON text, so a small tolerance allows for rounding in the
        // conversion.
        assertEquals(0.3f, readAdjustments.getBrightness(), 1e-6f);
        assertEquals(-0.25f, readAdjustments.getContrast(), 1e-6f);
        assertEquals(1.5f, readAdjustments.getGamma(), 1e-6f);
        assertEquals(0.1f, readAdjustments.getTemperature(), 1e-6f);
        // Saturation was never set, so it must read back as exactly 0 and not as a value the
        // writer made up.
        assertEquals(0f, readAdjustments.getSaturation(), 0f);
        final FilterSettings readFilter = read.getSettingsModel(FilterSettings.class);
        assertEquals("imgly_duotone_desert", readFilter.getFilter().getId());
        assertEquals(0.6f, readFilter.getFilterIntensity(), 1e-6f);
        final TransformSettings readTransform = read.getSettingsModel(TransformSettings.class);
        assertEquals("imgly_crop_4_3", readTransform.getAspect().getId());
        // RectF equality compares the four coordinates, so the crop must keep all of them.
        assertEquals(new RectF(0.1f, 0.2f, 0.7f, 0.65f), readTransform.getRelativeCrop());
        assertEquals(12f, readTransform.getRotation(), 1e-6f);
        assertEquals(90, readTransform.getOrientation());
        assertEquals(true, readTransform.isHorizontalFlipped());

        // An edit without changes reads back as the neutral settings.
        final EditorAction neutral = new EditorAction(true);
        // Writes an untouched action and reads it into another new one.
        new PESDKFileReader(neutral).readJson(new PESDKFileWriter(new EditorAction(true)).writeJsonAsString());
        assertFalse(neutral.getSettingsModel(ColorAdjustmentSettings.class).hasNonDefaultValues());
        assertEquals(FilterAsset.NONE.getId(), neutral.getSettingsModel(FilterSettings.class).getFilter().getId());
    }
}
