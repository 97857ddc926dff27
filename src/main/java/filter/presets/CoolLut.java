/*
 * Preset keyed imgly_lut_cool, built from its drawable lookup image with LutFilter arguments 5, 5
 * and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class CoolLut extends LutFilter {
    public CoolLut() {
        super("imgly_lut_cool", ImageSource.create(R.drawable.pesdk_filter_asset_lut_cool), 5, 5, 128);
    }
}
