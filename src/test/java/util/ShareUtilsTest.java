/*
 * Calls ShareUtils.share with a ContentShareState under Robolectric and reads back the intent the
 * activity started from its shadow. A state with a title and subtitle must produce a direct
 * plain-text send to the title's package. A state with shared files must produce a chooser around
 * a multi-item send of content URIs with read access. The last test checks, on the state alone,
 * what a new selection resets.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elmera.app.ui.share.ContentShareState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What a share hands to the other app: the device's link as text when there is one, else the
 * downloaded files through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void aLinkGoesAsTextToTheAppPicked() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ContentShareState state = new ContentShareState();
        // Ids are selected before the title and subtitle are set, because the last test shows that
        // setSelectedIds clears both.
        state.setSelectedIds(Arrays.asList(1, 2));
        // The title is read back as the target package and the subtitle as the shared text.
        state.setShareTitle("com.example.chat");
        state.setShareSubtitle("http://127.0.0.1:8200/share/abc");

        ShareUtils.share(activity, state);

        // getNextStartedActivity returns the oldest intent not yet taken, or null when share
        // started nothing; in that case the next line throws.
        final Intent sent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("http://127.0.0.1:8200/share/abc", sent.getStringExtra(Intent.EXTRA_TEXT));
        // With a package set, Android delivers the send straight to that app, with no chooser in
        // between.
        assertEquals("com.example.chat", sent.getPackage());
    }

    @Test
    public void downloadedFilesGoAsContentUrisThroughTheChooser() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both files live under the cache dir's share folder. They go in as file: URIs and must
        // come out as content: URIs.
        final File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        final File first = new File(dir, "a.jpg");
        final File second = new File(dir, "b.mp4");
        first.createNewFile();
        second.createNewFile();
        final ContentShareState state = new ContentShareState();
        state.setSelectedIds(Arrays.asList(1, 2));
        // No title or subtitle is set, so share has no link and must fall back to the files.
        state.setSharedFiles(Arrays.asList(Uri.fromFile(first), Uri.fromFile(second)));

        ShareUtils.share(activity, state);

        final Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send itself travels inside the chooser as its EXTRA_INTENT.
        final Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        // No package is set, so the user picks the target in the chooser.
        assertNull(sent.getPackage());
        final ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
            assertEquals(activity.getPackageName() + ".share", uri.getAuthority());
        }
        // The flag sits on the inner send and grants the receiving app temporary read access to
        // the content URIs it is given.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aNewSelectionDropsTheLinkAndTargetOfTheLastShare() {
        final ContentShareState state = new ContentShareState();
        state.setSelectedIds(Collections.singletonList(1));
        state.setShareTitle("com.example.chat");
        state.setShareSubtitle("http://link");
        // A second selection of three ids after a share of one: totalCount becomes 3, sharedCount
        // goes back to 0, and the title and subtitle of the last share are gone.
        state.setSelectedIds(Arrays.asList(4, 5, 6));

        assertNull(state.getShareTitle());
        assertNull(state.getShareSubtitle());
        assertEquals(3, state.totalCount.get());
        assertEquals(0, state.sharedCount.get());
    }
}
