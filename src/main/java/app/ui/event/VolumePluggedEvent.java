package app.ui.event;

import android.content.Context;

import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;
import com.elmera.commons.model.events.Data;
import com.elmera.commons.model.events.Event;

import app.config.UserStatus;
import app.util.FileSizeFormatter;

import io.realm.Realm;

/**
 * VolumePluggedEvent displays a prompt to use an external USB Drive with the device
 */
public class VolumePluggedEvent extends EventDialogModel {

    /**
     * prepare a prompt for a plugged in USB Drive, followed by a subtitle on how to use it
     *
     * @param context required for strings and formatting sizes
     * @param event to display
     * @param userStatus for attempts
     */
    public VolumePluggedEvent(Context context, Event event, UserStatus userStatus) {
        Data data = event.getData();
        String capacity = FileSizeFormatter.formatFileSize(context, data.getCapacity());
        // The title and subtitle are joined with a plain newline rather than the system line
        // separator, and the backup subtitle follows after ". ".
        String message = context.getString(R.string.event_new_volume_plugged_title) + "\n" +
                context.getString(R.string.unknown_volume_plugged_subtitle, capacity, data.getLabel()) + ". " + getBackupSubtitle(context, data, userStatus);

        setMessage(message);
    }

    /**
     * get a message depending on whether a volume is already stored and on the attempt count
     *
     * @param context required for strings and sizes
     * @param data to extract capacity and label
     * @param userStatus for retry attempts
     * @return message for backup/usage of second drive
     */
    private String getBackupSubtitle(Context context, Data data, UserStatus userStatus) {
        // The Realm is closed by try-with-resources, so the Volume read from it must be fully used
        // to build strings inside the block.
        try (final Realm realm = Realm.getDefaultInstance();) {
            Volume volume = realm.where(Volume.class).findFirst();

            // The comparison of old and new drive is shown only when a volume is already stored
            // and this is the first attempt; otherwise the generic question is returned.
            if (volume != null && userStatus.getAttemptCount() == 1) {
                String oldVolume = context.getString(R.string.plugged_drive_short_info, FileSizeFormatter.formatFileSize(context, volume.getCapacity()), volume.getLabel());
                String newVolume = context.getString(R.string.plugged_drive_short_info, FileSizeFormatter.formatFileSize(context, data.getCapacity()), data.getLabel());
                return context.getString(R.string.event_backup_drive_plugged_description, oldVolume, newVolume);
            }

            return context.getString(R.string.event_what_would_you_like_to_do_subtitle);
        }
    }
}
