/*
 * Preset keyed imgly_lut_bleachedblue, built from its matching drawable lookup image with the
 * LutFilter arguments 5, 5 and 128.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class BleachedBlueLut extends LutFilter {
    public BleachedBlueLut() {
        super("imgly_lut_bleachedblue", ImageSource.create(R.drawable.pesdk_filter_asset_lut_bleachedblue), 5, 5, 128);
    }
}
