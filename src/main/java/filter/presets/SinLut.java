/*
 * LUT filter preset with id imgly_lut_sin and its drawable, passing 5, 5 and 128 to LutFilter.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class SinLut extends LutFilter {
    public SinLut() {
        super("imgly_lut_sin", ImageSource.create(R.drawable.pesdk_filter_asset_lut_sin), 5, 5, 128);
    }
}
