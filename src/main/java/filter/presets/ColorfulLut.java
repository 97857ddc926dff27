/*
 * Preset keyed imgly_lut_colorful, built from its drawable lookup image with the LutFilter
 * arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ColorfulLut extends LutFilter {
    public ColorfulLut() {
        super("imgly_lut_colorful", ImageSource.create(R.drawable.pesdk_filter_asset_lut_colorful), 5, 5, 128);
    }
}
