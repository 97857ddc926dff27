/*
 * Preset keyed imgly_lut_k1, built from its drawable lookup image with LutFilter arguments 5, 5
 * and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class K1Lut extends LutFilter {
    public K1Lut() {
        super("imgly_lut_k1", ImageSource.create(R.drawable.pesdk_filter_asset_lut_k1), 5, 5, 128);
    }
}
