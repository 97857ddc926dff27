/*
 * Preset keyed imgly_lut_food, built from its drawable lookup image with LutFilter arguments 5, 5
 * and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class FoodLut extends LutFilter {
    public FoodLut() {
        super("imgly_lut_food", ImageSource.create(R.drawable.pesdk_filter_asset_lut_food), 5, 5, 128);
    }
}
