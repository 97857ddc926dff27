/*
 * Preset keyed imgly_lut_k6, built from its drawable lookup image with LutFilter arguments 5, 5
 * and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class K6Lut extends LutFilter {
    public K6Lut() {
        super("imgly_lut_k6", ImageSource.create(R.drawable.pesdk_filter_asset_lut_k6), 5, 5, 128);
    }
}
