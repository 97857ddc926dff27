/*
 * Keeps a fixed, ordered list of 21 injected migrations and offers two passes over it: runPending
 * executes each migration whose shouldRun is true, and hasPending only asks. Only list position
 * decides run order; the ids are used just for logging. For example, locationCounts (id 33) runs
 * before fcmTokenSent (id 35) only because it is added earlier. locationDatabase, 13th in the
 * list, always runs before locationCounts, 14th.
 */
package app.factory;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all data migrations and runs the ones that are still pending.
 */
public class MigrationRunner {

    /**
     * List order is the order in which runPending executes migrations.
     */
    private final List<BaseMigration> migrations = new ArrayList<>();

    /**
     * Package-private, so it is built from within app.factory, for example by
     * MigrationRunnerProvider.assemble. Each argument is added exactly once, and a single instance
     * passed twice would appear twice in the list.
     */
    MigrationRunner(SearchEventImportMigration searchEventImport,
                            ThumbnailCleanupMigration thumbnailCleanup,
                            PreferencesMigration preferences,
                            ClientAddressMigration clientAddress,
                            ContentFieldResetMigration contentFieldReset,
                            DiskCacheCleanupMigration diskCacheCleanup,
                            TempFileCleanupMigration tempFileCleanup,
                            DayMonthNamesSeedMigration dayMonthNamesSeed,
                            AlbumContentMigration albumContent,
                            PersonContentLinkMigration personContentLink,
                            ClearUploadingContentMigration clearUploadingContent,
                            PersonSyncMigration personSync,
                            LocationDatabaseMigration locationDatabase,
                            LocationCountsMigration locationCounts,
                            FavoritesMigration favorites,
                            FcmTokenSentMigration fcmTokenSent,
                            CameraUsersMigration cameraUsers,
                            AutoUploadFolderMigration autoUploadFolder,
                            ContentFixupMigration contentFixup,
                            MediaIdMigration mediaId,
                            FaceContentMigration faceContent) {
        // Migrations run in exactly this insertion order, from searchEventImport first to
        // faceContent last.
        migrations.add(searchEventImport);
        migrations.add(thumbnailCleanup);
        migrations.add(preferences);
        migrations.add(clientAddress);
        migrations.add(contentFieldReset);
        migrations.add(diskCacheCleanup);
        migrations.add(tempFileCleanup);
        migrations.add(dayMonthNamesSeed);
        migrations.add(albumContent);
        migrations.add(personContentLink);
        migrations.add(clearUploadingContent);
        migrations.add(personSync);
        migrations.add(locationDatabase);
        migrations.add(locationCounts);
        migrations.add(favorites);
        migrations.add(fcmTokenSent);
        migrations.add(cameraUsers);
        migrations.add(autoUploadFolder);
        migrations.add(contentFixup);
        migrations.add(mediaId);
        migrations.add(faceContent);
    }

    /**
     * Execute any migrations that still report {@code shouldRun() == true}.
     */
    public void runPending() {
        for (BaseMigration migration : migrations) {
            // runPending records no state itself. A migration whose migrate never marks itself
            // stays pending and runs again on every call.
            if (migration.shouldRun()) {
                // Logs only the numeric id, for example "Execute migration: 35" for fcmTokenSent.
                Logger.d("Execute migration: %s", migration.getMigrationId());
                // Runs synchronously. An exception from migrate ends the loop, so the later
                // migrations do not run on that call.
                migration.migrate();
            }
        }
    }

    /** Returns true if any migration still needs to run. */
    public boolean hasPending() {
        // Stops at the first pending migration. Each check opens a realm and reads state, so up to
        // 21 reads happen when nothing is pending.
        for (BaseMigration migration : migrations) {
            if (migration.shouldRun()) {
                return true;
            }
        }
        // Reached only after every one of the 21 migrations reported false.
        return false;
    }
}
