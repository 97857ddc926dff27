/*
 * Preset keyed imgly_lut_celsius; unlike most LUT presets it passes the LutFilter arguments 8, 8
 * and 512.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class CelsiusLut extends LutFilter {
    public CelsiusLut() {
        super("imgly_lut_celsius", ImageSource.create(R.drawable.pesdk_filter_asset_lut_celsius), 8, 8, 512);
    }
}
