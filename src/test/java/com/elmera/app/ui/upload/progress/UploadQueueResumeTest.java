package com.elmera.app.ui.upload.progress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhotoGridLayoutBinding;
import app.upload.data.ContentUpload;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.ui.upload.ManualUploadFromMainTest;
import com.elmera.app.upload.UploadQueueResumeWorker;
import com.elmera.commons.model.storage.local.GalleryMedia;

import java.awt.Color;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.MainScreen;

/**
 * Job 36: the status screen, opened from the photos tab, lists the uploads that failed; the resume
 * worker (run by WorkManager when the device connects) puts them back in the queue, UploadService
 * uploads them, and the list empties.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueResumeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainScreen screen;

    @Before
    public void setUp() throws Exception {
        screen = MainScreen.withPhoneMedia();
        screen.settings.setUploadAvailable(true);
        screen.settings.setCellularUpload(true);
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    @Test
    public void failedUploadsAreListedAndResumed() throws Exception {
        screen.cameraPhotos(40, Color.RED, Color.BLUE);

        final MainActivity main = screen.launch();
        final PhotoView photos = MainScreen.find(main.getWindow().getDecorView(), PhotoView.class);
        final PhotoGridLayoutBinding photosBinding = DataBindingUtil.getBinding(photos.getChildAt(0));
        MainScreen.tap(photosBinding.photoGridContent.getRoot());
        final UploadStatusActivity status = screen.open(main, UploadStatusActivity.class);

        // An earlier run that failed on both files (status 4).
        final List<ContentUpload> failed = new ArrayList<>();
        for (GalleryMedia item : new MediaStoreRepository(app).getAlbum(10, -1).getMedia()) {
            final ContentUpload upload = new ContentUpload(item);
            upload.setStatus(4);
            failed.add(upload);
        }
        final Thread insert = new Thread(() -> status.getContentUploadRepository().insertUploads(failed));
        insert.start();
        insert.join();
        final RecyclerView list = status.findViewById(com.elmera.android.R.id.recycler_view);
        MainScreen.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        UploadQueueResumeWorker.enqueue(app);
        ManualUploadFromMainTest.runUploadService(app);
        // A pass the upload manager finds blocked is retried 5 s later on its own thread: the clock moves.
        MainScreen.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return list.getAdapter().getItemCount() == 0;
        });
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, status.getContentUploadRepository().countByStatus(new Integer[] {1, 2, 3, 4}));
    }
}
