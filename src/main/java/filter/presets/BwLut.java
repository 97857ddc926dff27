/*
 * Preset keyed imgly_lut_bw, built from its drawable lookup image with LutFilter arguments 5, 5
 * and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class BwLut extends LutFilter {
    public BwLut() {
        super("imgly_lut_bw", ImageSource.create(R.drawable.pesdk_filter_asset_lut_bw), 5, 5, 128);
    }
}
