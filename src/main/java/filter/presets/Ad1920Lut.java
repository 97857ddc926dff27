/*
 * Preset keyed imgly_lut_ad1920, built from its drawable lookup image with the LutFilter arguments
 * 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class Ad1920Lut extends LutFilter {
    public Ad1920Lut() {
        super("imgly_lut_ad1920", ImageSource.create(R.drawable.pesdk_filter_asset_lut_ad1920), 5, 5, 128);
    }
}
