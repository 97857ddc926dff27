/*
 * Opens the default Realm and real preferences and puts the thumbnail cache on storage 1. It then
 * calls resetMigration and checks three results: the stored storage is 0, ThumbnailDirs points at
 * storage 0, and a stored content row is no longer marked downloaded.
 */
package app.cachemanage;

import android.content.Context;

import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.ble.ImageDownloadServiceBinder;
import app.preferences.PreferenceStore;
import app.util.ThumbnailDirs;
import io.realm.Realm;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The thumbnail cache (settings): skipping the move to the SD card that is gone puts the cache
 * back on the phone and has every thumbnail downloaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrateThumbnailPresenterTest {

    private MigrateThumbnailPresenter presenter;
    private PreferenceStore preferences;
    private Realm realm;

    @Before
    public void setUp() {
        final Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        realm = Realm.getDefaultInstance();
        preferences = new PreferenceStore(context);
        // Preferences and ThumbnailDirs both start on storage 1, so the reset has something to
        // move back from.
        preferences.setThumbnailStorage(1);
        ThumbnailDirs.getInstance().init(context, 1);
        presenter = new MigrateThumbnailPresenter(preferences, new ImageDownloadServiceBinder(context));
        presenter.attachView(new RecordingView().as(CacheMigrationView.class, context));
    }

    @After
    public void tearDown() {
        presenter.detachView();
        realm.close();
        // Deleting the default Realm file leaves no content rows for the next test.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void aResetCacheIsOnThePhoneAndEveryThumbnailIsFetchedAgain() {
        // One content row, id 1, marked downloaded; the reset must clear that mark.
        realm.executeTransaction(r -> r.createObject(Content.class, 1).setDownloaded(true));

        presenter.resetMigration();

        assertEquals(0, preferences.getThumbnailStorage());
        // Compares with contentDirFor(0), so the test does not depend on where storage 0 lives.
        assertEquals(ThumbnailDirs.getInstance().contentDirFor(0), ThumbnailDirs.getInstance().getContentDir());
        // Brings this instance up to the latest version, so the query sees the reset's write.
        realm.refresh();
        assertFalse(realm.where(Content.class).equalTo("id", 1).findFirst().isDownloaded());
    }
}
