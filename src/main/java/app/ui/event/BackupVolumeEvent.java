package app.ui.event;

import android.content.Context;

import com.elmera.android.R;
import com.elmera.commons.model.events.Event;

import app.util.FileSizeFormatter;

/**
 * BackupVolumeEvent displays a prompt to confirm a backup to the volume
 */
public class BackupVolumeEvent extends EventDialogModel {

    /**
     * prepare event prompt to backup to volume
     *
     * @param context required for strings and formatting sizes
     * @param event to display
     */
    public BackupVolumeEvent(Context context, Event event) {
        // The capacity is formatted into a readable size before it is substituted into the
        // description string.
        setMessage(context.getString(R.string.event_backup_volume_description, FileSizeFormatter.formatFileSize(context, event.getData().getCapacity())));
    }
}
