/*
 * Preset keyed imgly_lut_k2; unlike most LUT presets it passes LutFilter arguments 8, 8 and 512.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class K2Lut extends LutFilter {
    public K2Lut() {
        super("imgly_lut_k2", ImageSource.create(R.drawable.pesdk_filter_asset_lut_k2), 8, 8, 512);
    }
}
