/*
 * LUT filter preset with id imgly_lut_sepiahigh and its drawable, passing 5, 5 and 128 to
 * LutFilter.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class SepiaHighLut extends LutFilter {
    public SepiaHighLut() {
        super("imgly_lut_sepiahigh", ImageSource.create(R.drawable.pesdk_filter_asset_lut_sepiahigh), 5, 5, 128);
    }
}
