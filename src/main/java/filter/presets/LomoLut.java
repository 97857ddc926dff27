/*
 * Preset keyed imgly_lut_lomo; unlike most LUT presets it passes LutFilter arguments 8, 8 and 512.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class LomoLut extends LutFilter {
    public LomoLut() {
        super("imgly_lut_lomo", ImageSource.create(R.drawable.pesdk_filter_asset_lut_lomo), 8, 8, 512);
    }
}
