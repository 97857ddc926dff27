/*
 * Runs the upload queue's repository against a real Room database built from UploadDatabase,
 * checking in one scenario how rows are keyed, counted, given new statuses and removed. setUp
 * builds a fresh database and a ContentUploadRepository over its edit DAO, and every assertion
 * goes through the repository, so the DAO's queries are what gets exercised. upload() makes rows
 * that differ only in media id, status and the auto flag, and all of them share bucket 7, which is
 * what lets the final album delete empty the queue. The single test depends on the order of its
 * steps, since each step reads the state the previous one left.
 */
package app.upload.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.elmera.app.upload.db.UploadDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Room upload queue as the app builds it (UploadDatabase, its generated DAOs, the repository):
 * one row per media item, which statuses count as pending and running, and resuming failed rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentUploadQueueTest {

    private UploadDatabase database;
    private ContentUploadRepository repository;

    @Before
    public void setUp() {
        // Room refuses queries on the main thread unless allowMainThreadQueries is set; the
        // repository calls here run synchronously on the test thread, so without it every call
        // would throw.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UploadDatabase.class, "uploads.db")
                .allowMainThreadQueries().build();
        repository = new ContentUploadRepository(database.getEditDao());
    }

    @After
    public void tearDown() {
        // Closing releases the database's connections before the next test builds a new one under
        // the same file name.
        database.close();
    }

    private static ContentUpload upload(long mediaId, int status, boolean auto) {
        ContentUpload upload = new ContentUpload(mediaId);
        upload.setName("IMG_" + mediaId + ".jpg");
        upload.setMimeType("image/jpeg");
        upload.setType(1);
        upload.setSize(1000L);
        upload.setBucketId(7L);
        upload.setStatus(status);
        upload.setAuto(auto);
        return upload;
    }

    @Test
    public void queuesEachMediaOnceAndResumesFailedUploads() {
        // Media 1 goes in with status 1, and media 2 goes in as an auto upload with status 4; both
        // rows share bucket 7.
        repository.insertUploads(Arrays.asList(upload(1, 1, false), upload(2, 4, true)));
        // The same media queued again replaces its row instead of adding a second one.
        repository.insertUploads(Arrays.asList(upload(1, 2, false)));
        // Counting across all four statuses gives 2, not 3, because media 1 now has a single row
        // whose status is 2.
        assertEquals(2, repository.countByStatus(new Integer[] {1, 2, 3, 4}));
        // hasRunningUploads is true with rows at statuses 2 and 4, so at least one of those
        // statuses counts as running.
        assertTrue(repository.hasRunningUploads());

        // The replacing row kept the media id as its key, so getId returns 1 and the name set by
        // upload() is still there.
        ContentUpload stored = repository.getUploadsByStatus(new Integer[] {2}).get(0);
        assertEquals(1L, stored.getId());
        assertEquals("IMG_1.jpg", stored.getName());

        // Moves every row at status 4 to status 1 and returns how many changed; only media 2 had
        // status 4, so the result is 1.
        assertEquals(1, repository.setStatusAndProgress(4, 1, 0));
        List<ContentUpload> queued = repository.getUploadsByStatus(new Integer[] {1});
        assertEquals(1, queued.size());
        // The moved row is media 2, and the status change left its auto flag as it was.
        assertTrue(queued.get(0).isAuto());
        assertTrue(repository.hasPendingUploads());

        // Removes the auto row, which leaves only media 1 at status 2, so the count over statuses
        // 1 and 2 drops to 1.
        repository.clearAutoUploads();
        assertEquals(1, repository.countByStatus(new Integer[] {1, 2}));
        // deleteByAlbumIds matches the bucket id set by upload(), so passing 7 removes the last
        // row and nothing is pending.
        repository.deleteByAlbumIds(new Long[] {7L});
        assertFalse(repository.hasPendingUploads());
    }
}
