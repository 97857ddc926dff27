/*
 * Preset keyed imgly_lut_pola669, built from its drawable lookup image with the LutFilter
 * arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class Pola669Lut extends LutFilter {
    public Pola669Lut() {
        super("imgly_lut_pola669", ImageSource.create(R.drawable.pesdk_filter_asset_lut_pola669), 5, 5, 128);
    }
}
