/*
 * Preset keyed imgly_lut_texas; unlike most LUT presets it passes the LutFilter arguments 8, 8 and
 * 512.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class TexasLut extends LutFilter {
    public TexasLut() {
        super("imgly_lut_texas", ImageSource.create(R.drawable.pesdk_filter_asset_lut_texas), 8, 8, 512);
    }
}
