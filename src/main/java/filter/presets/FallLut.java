/*
 * Preset keyed imgly_lut_fall, built from its drawable lookup image with LutFilter arguments 5, 5
 * and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class FallLut extends LutFilter {
    public FallLut() {
        super("imgly_lut_fall", ImageSource.create(R.drawable.pesdk_filter_asset_lut_fall), 5, 5, 128);
    }
}
