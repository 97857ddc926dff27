/*
 * Preset keyed imgly_lut_bleached, built from its drawable lookup image with the LutFilter
 * arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class BleachedLut extends LutFilter {
    public BleachedLut() {
        super("imgly_lut_bleached", ImageSource.create(R.drawable.pesdk_filter_asset_lut_bleached), 5, 5, 128);
    }
}
