/*
 * Preset keyed imgly_lut_sunset, built from its drawable lookup image with the LutFilter arguments
 * 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class SunsetLut extends LutFilter {
    public SunsetLut() {
        super("imgly_lut_sunset", ImageSource.create(R.drawable.pesdk_filter_asset_lut_sunset), 5, 5, 128);
    }
}
