/*
 * Maps a Volume's type to one of three string resources of the given Context. A null volume is
 * read as type 0 and so gets the unknown label, as does any type other than 1 or 5.
 */
package labels;

import android.content.Context;

import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;

/**
 * The role of a storage volume as the volume screens name it: type 1 is the primary drive, type 5
 * an attached backup drive (which can be converted to primary); anything else is unknown.
 */
public final class VolumeLabels {

    private VolumeLabels() {
    }

    public static String getLabel(Context context, Volume volume) {
        int type = volume != null ? volume.getType() : 0;
        if (type == 1) {
            return context.getString(R.string.settings_usb_drives_primary);
        }
        if (type == 5) {
            return context.getString(R.string.settings_usb_drives_backup);
        }
        return context.getString(R.string.settings_usb_drives_unknown);
    }
}
