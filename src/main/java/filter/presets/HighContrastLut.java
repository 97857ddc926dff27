/*
 * Preset keyed imgly_lut_highcontrast, built from its matching drawable lookup image with the
 * LutFilter arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class HighContrastLut extends LutFilter {
    public HighContrastLut() {
        super("imgly_lut_highcontrast", ImageSource.create(R.drawable.pesdk_filter_asset_lut_highcontrast), 5, 5, 128);
    }
}
