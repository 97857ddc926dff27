/*
 * Preset keyed imgly_lut_nogreen, built from its drawable lookup image with the LutFilter
 * arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class NoGreenLut extends LutFilter {
    public NoGreenLut() {
        super("imgly_lut_nogreen", ImageSource.create(R.drawable.pesdk_filter_asset_lut_nogreen), 5, 5, 128);
    }
}
