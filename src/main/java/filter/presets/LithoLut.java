/*
 * Preset keyed imgly_lut_litho, built from its drawable lookup image with the LutFilter arguments
 * 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class LithoLut extends LutFilter {
    public LithoLut() {
        super("imgly_lut_litho", ImageSource.create(R.drawable.pesdk_filter_asset_lut_litho), 5, 5, 128);
    }
}
