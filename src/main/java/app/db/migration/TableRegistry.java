/*
 * Maps the table names carried by the device's sync transactions to the Realm model classes the
 * app stores them in. The static block fills one HashMap from each model's simple name when the
 * class loads, and modelClassFor only reads it; nothing writes to the map afterwards.
 */
package app.db.migration;

import com.elmera.commons.database.model.Account;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumContent;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.AlbumFolderAlbum;
import com.elmera.commons.database.model.AlbumFolderShare;
import com.elmera.commons.database.model.AlbumShare;
import com.elmera.commons.database.model.Camera;
import com.elmera.commons.database.model.Client;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentEditUpload;
import com.elmera.commons.database.model.ContentLocation;
import com.elmera.commons.database.model.Day;
import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.FaceContent;
import com.elmera.commons.database.model.Fave;
import com.elmera.commons.database.model.Lens;
import com.elmera.commons.database.model.Location;
import com.elmera.commons.database.model.Month;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.SpecialInstruction;
import com.elmera.commons.database.model.Tag;
import com.elmera.commons.database.model.TagContent;
import com.elmera.commons.database.model.Translation;
import com.elmera.commons.database.model.User;
import com.elmera.commons.database.model.UserShare;
import com.elmera.commons.database.model.Volume;

import java.util.HashMap;
import java.util.Map;

import io.realm.RealmModel;

/**
 * The device tables that sync copies into Realm, by the table name the device's transactions
 * carry (the model's simple name).
 */
public final class TableRegistry {

    /**
     * Written only during class initialization, which the JVM completes before any thread can call
     * modelClassFor, so lookups need no locking.
     */
    private static final Map<String, Class<? extends RealmModel>> TABLES = new HashMap<>();

    static {
        // Registering a model here is what makes its transactions resolvable; a class left out
        // maps to null. Two models sharing a simple name would collide, the later one replacing
        // the earlier in the map.
        register(Account.class, Album.class, AlbumContent.class, AlbumFolder.class,
                AlbumFolderAlbum.class, AlbumFolderShare.class, AlbumShare.class, Camera.class,
                Client.class, Content.class, ContentEditUpload.class, ContentLocation.class,
                Day.class, Face.class, FaceContent.class, Fave.class, Lens.class, Location.class,
                Month.class, Person.class, SpecialInstruction.class, Tag.class, TagContent.class,
                Translation.class, User.class, UserShare.class, Volume.class);
    }

    private TableRegistry() {
    }

    @SafeVarargs
    private static void register(Class<? extends RealmModel>... modelClasses) {
        for (Class<? extends RealmModel> modelClass : modelClasses) {
            // The key is the name without its package, so Content.class is registered as
            // "Content".
            TABLES.put(modelClass.getSimpleName(), modelClass);
        }
    }

    /**
     * Null for a table the app does not keep.
     */
    public static Class<? extends RealmModel> modelClassFor(String tableName) {
        // The match is exact and case-sensitive: "content" or a package-qualified name finds
        // nothing and yields null, as does a null name.
        return TABLES.get(tableName);
    }
}
