/*
 * Writes a database in an old schema through StoredRealm, opens it with config(39) so
 * SchemaMigration runs, and reads the result through the typed model classes. version24 builds the
 * base old schema. One test opens it from 24 and one first edits it back to a version 20 shape. A
 * third adds a table so the migration throws, then checks the stored data stays at version 24.
 */
package app.db.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.elmera.commons.database.model.Account;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.Camera;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.LocalContent;

import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.StoredRealm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Data of an older schema version, opened as the app opens its Realm (schema 39 with
 * SchemaMigration), comes out in the current models' shape.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemaMigrationTest {
    private Realm realm;

    @Before
    public void setUp() {
        // Realm.init must run before any configuration is built.
        Realm.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Null when a test failed before opening.
        if (realm != null) {
            realm.close();
        }
        // Every configuration in this class uses the default file, so deleting through config(39)
        // clears what any test stored.
        Realm.deleteRealm(config(39));
    }

    private static RealmConfiguration config(long version) {
        // Only the version changes between uses, so every open goes through the same migration.
        return new RealmConfiguration.Builder().schemaVersion(version).migration(new SchemaMigration()).build();
    }

    /** The tables a version 24 database holds that the steps from 24 on require. */
    private static StoredRealm version24() {
        // Zone, Country and Place are created with no fields; tests that need another shape edit
        // this schema before storing it.
        StoredRealm old = new StoredRealm();
        old.schema.create("Zone");
        old.schema.create("Country");
        old.schema.create("Place");
        old.schema.create("Album").addField("id", int.class, FieldAttribute.PRIMARY_KEY).addField("name", String.class);
        old.schema.create("Person").addField("id", int.class, FieldAttribute.PRIMARY_KEY);
        old.schema.create("Camera").addField("id", int.class, FieldAttribute.PRIMARY_KEY);
        old.schema.create("Content").addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("deleted_at", Integer.class).addField("tags", String.class).addField("tzo", int.class)
                .addField("location_id", int.class).addField("volume_id", int.class);
        old.schema.create("LocalContent").addField("uploadProgress", int.class)
                .addField("dateTaken", long.class, FieldAttribute.INDEXED)
                .addField("contentType", int.class, FieldAttribute.INDEXED)
                .addField("localIdentifier", String.class, FieldAttribute.INDEXED).addField("parent", String.class);
        return old;
    }

    @Test
    public void upgradeFromVersion24ReshapesTablesAndKeepsRows() {
        StoredRealm old = version24();
        DynamicRealmObject album = old.row("Album");
        album.setInt("id", 1);
        album.setString("name", "Trip");
        old.row("Camera").setInt("id", 3);
        DynamicRealmObject kept = old.row("Content");
        kept.setInt("id", 5);
        kept.setInt("tzo", 60);
        DynamicRealmObject deleted = old.row("Content");
        deleted.setInt("id", 6);
        deleted.set("deleted_at", 1600000000);
        old.row("LocalContent").setString("localIdentifier", "DCIM/a.jpg");
        // Stores the schema and rows, marked as version 24, in the file that config(39) names.
        old.store(config(39), 24);

        // Opening at 39 over data at 24 runs the migration steps in between.
        realm = Realm.getInstance(config(39));

        assertEquals(39, realm.getVersion());
        // Content 5 had no deleted_at and comes out visible, with tzo 60 kept.
        assertEquals(1, realm.where(Content.class).equalTo("visible", true).equalTo("tzo", 60).count());
        // Content 6 had deleted_at set and comes out not visible.
        assertEquals(1, realm.where(Content.class).equalTo("visible", false).equalTo("id", 6).count());
        // Camera 3 gains contentCount, at 0; the LocalContent row gains mediaId, at 0.
        assertEquals(1, realm.where(Camera.class).equalTo("contentCount", 0).count());
        assertEquals(1, realm.where(LocalContent.class).equalTo("mediaId", 0L).count());
        Album trip = realm.where(Album.class).equalTo("name", "Trip").findFirst();
        Content content = realm.where(Content.class).equalTo("id", 5).findFirst();
        // Writes after the migration: links the album to content 5 and inserts an Account, so the
        // reshaped tables must accept writes through the models.
        realm.executeTransaction(r -> {
            trip.getContent().add(content);
            r.insert(new Account());
        });
        // The link reads back from the content's side through getAlbums.
        assertSame(trip, content.getAlbums().first());
        assertEquals(1, realm.where(Account.class).count());
    }

    /** A photo stored with no duration (nullable since version 17) comes through the version 20 step. */
    @Test
    public void upgradeFromVersion20KeepsAPhotoWithNoDuration() {
        StoredRealm old = version24();
        // Rewinds the version 24 shape to version 20. Content has duration and lens_id instead of
        // deleted_at, LocalContent has no uploadProgress, and Country and Zone gain string fields.
        old.schema.get("Content").removeField("deleted_at").addField("duration", Integer.class).addField("lens_id", int.class);
        old.schema.get("LocalContent").removeField("uploadProgress");
        old.schema.get("Country").addField("zones", String.class);
        old.schema.get("Zone").addField("country_code", String.class);
        // Content 5 stores no duration; content 6 stores 42.
        old.row("Content").setInt("id", 5);
        DynamicRealmObject video = old.row("Content");
        video.setInt("id", 6);
        video.set("duration", 42);
        old.store(config(39), 20);

        realm = Realm.getInstance(config(39));

        assertNull(realm.where(Content.class).equalTo("id", 5).findFirst().getDuration());
        // Zero tolerance, so 42 must come through exactly.
        assertEquals(42.0, realm.where(Content.class).equalTo("id", 6).findFirst().getDuration(), 0);
    }

    @Test
    public void failingStepLeavesTheStoredDataAtItsVersion() {
        StoredRealm old = version24();
        // The stored schema already holds a ContentUpload table; the test expects opening at 39 to
        // throw IllegalArgumentException.
        old.schema.create("ContentUpload");
        old.row("Camera").setInt("id", 3);
        old.store(config(39), 24);

        assertThrows(IllegalArgumentException.class, () -> Realm.getInstance(config(39)));

        // Opening at 24, the stored version, runs no migration, so it shows what the failed
        // attempt left: still version 24, with camera 3.
        realm = Realm.getInstance(config(24));
        assertEquals(24, realm.getVersion());
        assertEquals(1, realm.where(Camera.class).equalTo("id", 3).count());
    }
}
