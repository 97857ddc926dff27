/*
 * Preset keyed imgly_lut_mellow; unlike most LUT presets it passes the LutFilter arguments 8, 8
 * and 512.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class MellowLut extends LutFilter {
    public MellowLut() {
        super("imgly_lut_mellow", ImageSource.create(R.drawable.pesdk_filter_asset_lut_mellow), 8, 8, 512);
    }
}
