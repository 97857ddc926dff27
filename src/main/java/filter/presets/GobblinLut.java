/*
 * LUT filter preset with id imgly_lut_gobblin and its drawable, passing 5, 5 and 128 to LutFilter.
 */
package filter.presets;

import com.elmera.android.R;
import filter.model.LutFilter;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class GobblinLut extends LutFilter {
    public GobblinLut() {
        super("imgly_lut_gobblin", ImageSource.create(R.drawable.pesdk_filter_asset_lut_gobblin), 5, 5, 128);
    }
}
