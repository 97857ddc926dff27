/*
 * Preset keyed imgly_lut_steel, built from its drawable lookup image with the LutFilter arguments
 * 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class SteelLut extends LutFilter {
    public SteelLut() {
        super("imgly_lut_steel", ImageSource.create(R.drawable.pesdk_filter_asset_lut_steel), 5, 5, 128);
    }
}
