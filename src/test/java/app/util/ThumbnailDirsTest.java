package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The thumbnail cache (settings): pointed at the SD card while the phone has none, it follows the
 * card's (missing) directories, and the app goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailDirsTest {

    @Test
    public void theCacheSetToAMissingSdCardDoesNotCrash() {
        final Context context = RuntimeEnvironment.getApplication();
        ThumbnailDirs.getInstance().init(context, 0);

        ThumbnailDirs.getInstance().setDirs(1);

        assertEquals(ThumbnailDirs.getInstance().contentDirFor(1), ThumbnailDirs.getInstance().getContentDir());
        assertEquals(ThumbnailDirs.getInstance().peopleDirFor(1), ThumbnailDirs.getInstance().getPeopleDir());
    }
}
