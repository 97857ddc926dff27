/*
 * LUT filter preset with id imgly_lut_seventies and its drawable, passing 5, 5 and 128 to
 * LutFilter.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class SeventiesLut extends LutFilter {
    public SeventiesLut() {
        super("imgly_lut_seventies", ImageSource.create(R.drawable.pesdk_filter_asset_lut_seventies), 5, 5, 128);
    }
}
