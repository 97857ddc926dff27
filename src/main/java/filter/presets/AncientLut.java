/*
 * Preset keyed imgly_lut_ancient, built from its drawable lookup image with the LutFilter
 * arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class AncientLut extends LutFilter {
    public AncientLut() {
        super("imgly_lut_ancient", ImageSource.create(R.drawable.pesdk_filter_asset_lut_ancient), 5, 5, 128);
    }
}
