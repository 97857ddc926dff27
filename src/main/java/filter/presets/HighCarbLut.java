/*
 * LUT filter preset with id imgly_lut_highcarb and its drawable, passing 5, 5 and 128 to
 * LutFilter.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class HighCarbLut extends LutFilter {
    public HighCarbLut() {
        super("imgly_lut_highcarb", ImageSource.create(R.drawable.pesdk_filter_asset_lut_highcarb), 5, 5, 128);
    }
}
