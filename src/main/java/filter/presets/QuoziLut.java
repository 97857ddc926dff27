/*
 * Preset keyed imgly_lut_quozi, built from its drawable lookup image with the LutFilter arguments
 * 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class QuoziLut extends LutFilter {
    public QuoziLut() {
        super("imgly_lut_quozi", ImageSource.create(R.drawable.pesdk_filter_asset_lut_quozi), 5, 5, 128);
    }
}
