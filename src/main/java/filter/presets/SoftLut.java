/*
 * Preset keyed imgly_lut_soft, built from its drawable lookup image with LutFilter arguments 5, 5
 * and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class SoftLut extends LutFilter {
    public SoftLut() {
        super("imgly_lut_soft", ImageSource.create(R.drawable.pesdk_filter_asset_lut_soft), 5, 5, 128);
    }
}
