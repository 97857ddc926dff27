/*
 * Preset keyed imgly_lut_winter, built from its drawable lookup image with the LutFilter arguments
 * 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class WinterLut extends LutFilter {
    public WinterLut() {
        super("imgly_lut_winter", ImageSource.create(R.drawable.pesdk_filter_asset_lut_winter), 5, 5, 128);
    }
}
