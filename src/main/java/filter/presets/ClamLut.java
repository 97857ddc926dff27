/*
 * LUT filter preset with id imgly_lut_clam and its drawable, passing 5, 5 and 128 to LutFilter.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ClamLut extends LutFilter {
    public ClamLut() {
        super("imgly_lut_clam", ImageSource.create(R.drawable.pesdk_filter_asset_lut_clam), 5, 5, 128);
    }
}
