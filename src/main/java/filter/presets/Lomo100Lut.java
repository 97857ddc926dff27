/*
 * Preset keyed imgly_lut_lomo100, built from its drawable lookup image with the LutFilter
 * arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class Lomo100Lut extends LutFilter {
    public Lomo100Lut() {
        super("imgly_lut_lomo100", ImageSource.create(R.drawable.pesdk_filter_asset_lut_lomo100), 5, 5, 128);
    }
}
