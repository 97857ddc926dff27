/*
 * Preset keyed imgly_lut_chest; unlike most LUT presets it passes the LutFilter arguments 8, 8 and
 * 512.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ChestLut extends LutFilter {
    public ChestLut() {
        super("imgly_lut_chest", ImageSource.create(R.drawable.pesdk_filter_asset_lut_chest), 8, 8, 512);
    }
}
