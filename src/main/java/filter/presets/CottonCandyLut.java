/*
 * Preset keyed imgly_lut_cottoncandy, built from its matching drawable lookup image with the
 * LutFilter arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class CottonCandyLut extends LutFilter {
    public CottonCandyLut() {
        super("imgly_lut_cottoncandy", ImageSource.create(R.drawable.pesdk_filter_asset_lut_cottoncandy), 5, 5, 128);
    }
}
