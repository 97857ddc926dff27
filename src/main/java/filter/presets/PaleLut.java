/*
 * Preset keyed imgly_lut_pale, built from its drawable lookup image with LutFilter arguments 5, 5
 * and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class PaleLut extends LutFilter {
    public PaleLut() {
        super("imgly_lut_pale", ImageSource.create(R.drawable.pesdk_filter_asset_lut_pale), 5, 5, 128);
    }
}
