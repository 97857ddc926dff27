/*
 * Applies a batch of server sync transactions to the local Realm database inside one write
 * transaction and returns the id of the last transaction. processTransactions opens the write, and
 * executeTransactions walks the batch in order. For each transaction it first runs a per-type
 * handler (insert, resource update, delete, delete all) that can read stored rows before they
 * change. It then runs applyTransactionRows for the follow-up effects on visibility, reference
 * counts, album and face membership, folder counts and preferences. Every helper shares the Realm
 * instance passed down and currentUserId, which is read from preferences at the start of each
 * batch. Any exception cancels the write, so none of the batch's Realm changes are committed.
 */
package com.elmera.app.sync;

import android.text.TextUtils;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumContent;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentEditUpload;
import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.FaceContent;
import com.elmera.commons.database.model.Fave;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.TagContent;
import com.elmera.commons.database.model.UserShare;
import com.elmera.commons.model.storage.local.GalleryMedia;
import com.elmera.commons.model.transaction.Transaction;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import logging.Logger;

import photo.content.TakenDateParser;

import app.preferences.PreferenceStore;

import app.refresh.DataRefresher;

import app.db.migration.TableRegistry;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.CurrentUser;
import app.util.LocalFileCleaner;

public class SyncTransactionApplier {

    /**
     * Type codes compared against Transaction.getType(). Any other code gets no row handling, but
     * its table must still resolve in TableRegistry.
     */
    private static final int INSERT = 10;
    private static final int RESOURCE_UPDATE = 11;
    private static final int DELETE = 20;
    private static final int DELETEALL = 21;

    private final MediaStoreRepository mediaStoreRepository;
    private final PreferenceStore preferences;
    /**
     * Used to schedule removal of downloaded content files and person thumbnails, keyed by content
     * or person id.
     */
    private final LocalFileCleaner downloadCache;
    /**
     * Notified once per batch with the set of table names touched.
     */
    private final DataRefresher changeNotifier;
    /**
     * Id of the signed-in user, reloaded at the start of each processTransactions call. Ownership,
     * share and ref-count decisions in the helpers compare against it, so they rely on that call
     * having set it.
     */
    private int currentUserId;

    SyncTransactionApplier(MediaStoreRepository mediaStoreRepository,
                           PreferenceStore preferences,
                           LocalFileCleaner downloadCache,
                           DataRefresher changeNotifier) {
        this.mediaStoreRepository = mediaStoreRepository;
        this.preferences = preferences;
        this.downloadCache = downloadCache;
        this.changeNotifier = changeNotifier;
    }

    /**
     * Processes a list of transactions in order and returns the id of the
     * last transaction in the list.
     *
     * <p>Each type is dispatched to its own handler method; cross-cutting
     * bookkeeping (special instructions, related-row deletion, folder-count
     * propagation, notifier updates) lives in small helpers below.
     */
    int processTransactions(List<Transaction> transactions) throws TableNotFoundException {
        // Read once per batch, so every transaction in it sees the same user.
        currentUserId = preferences.getStoredUserId();
        Logger.d("Current user id=%s", currentUserId);
        Logger.d("Process transactions: size=%s", transactions.size());
        @SuppressWarnings("resource")
        Realm realm = null;
        try {
            // A single Realm write wraps the whole batch. A failure in any transaction leaves none
            // of the batch's Realm changes committed.
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            int transactionId = executeTransactions(realm, transactions);
            realm.commitTransaction();
            return transactionId;
        } catch (Exception error) {
            Logger.error("Failed to process transactions");
            try {
                // cancelTransaction can itself throw, for example when beginTransaction never ran.
                // That failure is only logged, so the original error is the one rethrown.
                if (realm != null) {
                    realm.cancelTransaction();
                }
            } catch (Exception exception) {
                Logger.warn(exception, "Probably not in a transaction.");
            }
            throw error;
        } finally {
            // Closing in finally releases the instance on both the commit path and the failure
            // path.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /** Runs the given transactions in order, then notifies the change notifier. */
    private int executeTransactions(Realm realm, List<Transaction> transactions)
            throws TableNotFoundException {
        // Collects every table touched, DeviceSettings included. The set goes to the notifier once
        // after the loop, which is before processTransactions commits the write.
        Set<String> updatedTables = new HashSet<>();
        int lastId = 0;
        for (Transaction transaction : transactions) {
            String tableName = transaction.getTable();
            updatedTables.add(tableName);
            lastId = transaction.getId();
            Logger.d("Execute transaction: id=" + lastId + ", table=" + tableName);

            // DeviceSettings rows only update preferences. continue skips the registry lookup and
            // all row handling, so this table needs no model class.
            if (tableName.equals("DeviceSettings")) {
                applySerial(transaction);
                continue;
            } else if (tableName.equals("SpecialInstruction")) {
                handleSpecialInstruction(realm, transaction);
            }

            // An unknown table name throws, which also cancels every transaction already applied
            // earlier in this batch.
            Class objectClass = TableRegistry.modelClassFor(tableName);
            if (objectClass == null) {
                throw new TableNotFoundException(tableName + " table not found");
            }

            JsonArray rowLog = transaction.getRows();
            int numRows = rowLog.size();
            // The type handler runs first, while stored rows still hold their old values.
            // applyTransactionRows follows and sees the rows after the change.
            switch (transaction.getType()) {
                case INSERT:
                    Logger.d("INSERT --> " + tableName + ", rows: " + numRows);
                    insertRows(realm, objectClass, rowLog);
                    break;
                case RESOURCE_UPDATE:
                    Logger.d("RESOURCE UPDATE --> " + tableName + ", rows: " + numRows);
                    updateResources(realm, objectClass, rowLog);
                    break;
                case DELETE:
                    Logger.d("DELETE --> " + tableName + ", rows: " + numRows);
                    // This guard matters. deleteRows builds an OR query from the rows, and with no
                    // rows that query would have no condition and would match the whole table.
                    if (numRows > 0) {
                        deleteRows(realm, objectClass, rowLog);
                    }
                    break;
                case DELETEALL:
                    Logger.d("DELETE ALL --> %s", tableName);
                    // Removes every row of the model class with no per-row cleanup. Only Content
                    // gets a follow-up, in applyTransactionRows.
                    realm.where(objectClass).findAll().deleteAllFromRealm();
                    break;
                default:
                    break;
            }
            // Runs after the handler above. For an INSERT, the rows already exist in Realm when
            // the follow-up lookups by id run.
            applyTransactionRows(realm, transaction);
        }

        changeNotifier.onTablesUpdated(updatedTables);
        // For a non-empty list this equals the id of the last transaction looped over.
        return transactions.get(transactions.size() - 1).getId();
    }

    /**
     * Routes a single transaction row to type-specific normalization. Returns a
     * normalized JSON object that should be upserted, or null when the row needs
     * no upsert here.
     */
    private JsonObject processRow(Realm realm, String tableName, JsonElement rowEntry) {
        // Only Content rows produce an object to upsert. Every other table, Volume included,
        // returns null and is not written again.
        switch (tableName) {
            case "Volume":
                JsonObject jsonEntryVolume = rowEntry.getAsJsonObject();
                if (jsonEntryVolume.has("id")) {
                    jsonEntryVolume.get("id").getAsInt();
                }
                return null;
            case "Content":
                JsonObject jsonEntry = rowEntry.getAsJsonObject();
                // The object returned by TakenDateParser is what gets upserted, so the added taken
                // fields and the localMediaId set by linkLocalMedia end up on the Content row.
                JsonObject enriched = TakenDateParser.addTakenFields(jsonEntry);
                linkLocalMedia(realm, enriched);
                return enriched;
            default:
                return null;
        }
    }

    /**
     * Applies the side effects of a transaction's rows to the local database, such as
     * visibility, ref counts, folder counts and links between rows.
     */
    private void applyTransactionRows(Realm realm, Transaction transaction) {
        String tableName = transaction.getTable();
        switch (transaction.getType()) {
            case INSERT:
                // For each inserted row, the table-specific side effect runs before processRow.
                // applyContentRow therefore sees the row as createOrUpdateAllFromJson stored it,
                // before the enriched second upsert.
                for (JsonElement rowEntry : transaction.getRows()) {
                    switch (tableName) {
                        case "Content":
                            applyContentRow(realm, rowEntry);
                            break;
                        case "UserShare":
                            // Handle account sharing.
                            applyUserShareRow(realm, rowEntry);
                            break;
                        case "Fave":
                            applyFaveRow(realm, rowEntry);
                            break;
                        case "User":
                            // Handle user updates.
                            applyUserRow(rowEntry);
                            break;
                        case "FaceContent":
                            linkFaceContent(realm, rowEntry);
                            break;
                        case "AlbumFolder":
                            moveAlbumFolder(realm, rowEntry);
                            break;
                        case "AlbumFolderAlbum":
                            moveAlbum(realm, rowEntry);
                            break;
                        case "AlbumContent":
                            addAlbumContentRow(realm, rowEntry);
                            break;
                    }

                    // A second upsert only for rows that processRow normalized. It updates the row
                    // insertRows already stored, using the fields of the enriched JSON.
                    JsonObject processedRow = processRow(realm, tableName, rowEntry);
                    Class objectClass = TableRegistry.modelClassFor(tableName);
                    if (processedRow != null && objectClass != null) {
                        realm.createOrUpdateObjectFromJson(objectClass, processedRow.toString());
                    }
                }
                return;

            case DELETE:
                // These follow-ups run after deleteRows removed the rows themselves. They work
                // from the JSON ids and from rows of other tables.
                switch (tableName) {
                    case "Content":
                        // Handle related rows, downloaded files and local content status.
                        cleanupContents(realm, transaction.getRows());
                        break;
                    case "Album":
                        applyAlbumDeletions(realm, transaction.getRows());
                        break;
                }
                return;

            case DELETEALL:
                if ("Content".equals(tableName)) {
                    // Reset the status of all local content.
                    resetLocalStatus(realm.where(LocalContent.class).findAll());
                }
                return;

            default:
                break;
        }
    }

    /** Inserts rows; Content inserts first apply deleted_at changes, FaceContent inserts relinks. */
    private void insertRows(Realm realm,
                            Class<? extends RealmModel> objectClass,
                            JsonArray rowLog) {
        // Both branches need the stored values before the upsert overwrites them. Content uses
        // deleted_at changes to drive visibility and counts; FaceContent uses changed face or
        // person ids to know which old sets to detach from.
        if (objectClass == Content.class) {
            applyContentDeletions(realm, rowLog);
        } else if (objectClass == FaceContent.class) {
            updateFaceContents(realm, rowLog);
        }
        // Realm leaves fields that a JSON row does not carry unchanged on an existing object, so
        // partial rows update only what they contain.
        realm.createOrUpdateAllFromJson(objectClass, rowLog.toString());
    }

    /** Handles the server signal to reset the local Face and FaceContent tables. */
    private void handleSpecialInstruction(Realm realm, Transaction transaction) {
        boolean shouldDeleteAll = false;
        // Only the first row is read, and an empty rows array makes get(0) throw and roll back the
        // batch. A missing id leaves the face tables as they are.
        JsonElement rowsValue = transaction.getRows().get(0).getAsJsonObject().get("id");
        if (rowsValue != null) {
            // The value 1 indicates to reset all local face data.
            shouldDeleteAll = rowsValue.getAsInt() == 1;
        }
        if (shouldDeleteAll) {
            // Delete the local data from the face table, as well as face_content.
            realm.where(Face.class).findAll().deleteAllFromRealm();
            realm.where(FaceContent.class).findAll().deleteAllFromRealm();
        }
    }

    /** Re-saves each existing row; Person updates mark thumbnails stale and queue cache removal. */
    private void updateResources(Realm realm,
                                 Class<? extends RealmModel> objectClass,
                                 JsonArray rowLog) {
        for (JsonElement rowEntry : rowLog) {
            // Each row must carry an integer id. Rows whose object is not stored locally are
            // skipped, so a resource update never creates a row.
            int id = rowEntry.getAsJsonObject().get("id").getAsInt();
            RealmObject originalObject = (RealmObject) realm.where(objectClass).equalTo("id", id).findFirst();
            if (originalObject == null) {
                continue;
            }

            if (objectClass == Person.class) {
                ((Person) originalObject).setDownloaded(false);
                downloadCache.schedulePersonThumbnailRemoval(id);
            }
            // Writes the managed object back. No other JSON field of the row is applied here.
            realm.insertOrUpdate(originalObject);
        }
    }

    /** Runs type-specific cleanup for the deleted rows, then deletes the rows by id. */
    private void deleteRows(Realm realm,
                            Class<? extends RealmModel> objectClass,
                            JsonArray rowLog) {
        // Cleanup runs before the rows are deleted, because each helper looks up the stored row by
        // id to find its album, content, face, person, owner or fave.
        if (objectClass == Album.class) {
            deleteAlbums(realm, rowLog);
        } else if (objectClass == AlbumContent.class) {
            removeAlbumContents(realm, rowLog);
        } else if (objectClass == FaceContent.class) {
            deleteFaceContents(realm, rowLog);
        } else if (objectClass == Fave.class) {
            deleteFaves(realm, rowLog);
        } else if (objectClass == UserShare.class) {
            removeUserShareContents(realm, rowLog);
        }

        // Delete the rows themselves.
        RealmQuery<? extends RealmModel> query = realm.where(objectClass);
        // Example: ids 5 and 7 give the query id == 5 OR id == 7. or() goes only between
        // conditions, never before the first one.
        boolean multipleDeletions = false;
        for (JsonElement rowEntry : rowLog) {
            if (multipleDeletions) {
                query.or();
            }
            if (objectClass == TagContent.class) {
                // TagContent does not have an integer primary key.
                query.equalTo("id", rowEntry.getAsJsonObject().get("id").getAsString());
            } else {
                query.equalTo("id", rowEntry.getAsJsonObject().get("id").getAsInt());
            }
            multipleDeletions = true;
        }
        query.findAll().deleteAllFromRealm();
    }

    // ---- Content / album-membership transaction handlers ----

    /** Handles an inserted Content row: visibility, ref count and album membership. */
    private void applyContentRow(Realm realm, JsonElement rowEntry) {
        JsonObject rowObject = rowEntry.getAsJsonObject();
        JsonElement idElement = rowObject.get("id");
        JsonElement userIdElement = rowObject.get("user_id");
        // Rows lacking id or user_id are skipped, as are ids with no stored Content.
        if (idElement == null || userIdElement == null) {
            return;
        }
        int contentId = idElement.getAsInt();
        Content content = realm.where(Content.class).equalTo("id", contentId).findFirst();
        if (content == null) {
            return;
        }
        int ownerId = content.getUserId();
        boolean isOwner = ownerId == currentUserId;
        // Example: another user's content that is not deleted, with a share from that owner to the
        // current user. It becomes visible, and if it was hidden before, its refCount rises by
        // one.
        boolean visible = !content.isDeleted() && (isOwner || hasShareFrom(realm, ownerId));
        boolean wasVisible = content.isVisible();
        content.setVisible(visible);
        // Only other users' content that becomes visible here gains a reference, so a row arriving
        // again is not counted twice. Owned content never counts references.
        if (visible && !isOwner && !wasVisible) {
            content.setRefCount(content.getRefCount() + 1);
        }
        // Memberships that arrived before this content row are resolved here. Each album receives
        // the content once, and addContentToAlbum adds one more reference for that membership.
        RealmResults<AlbumContent> albumContents = realm.where(AlbumContent.class)
                .equalTo("content_id", contentId).findAll();
        for (AlbumContent albumContent : albumContents) {
            Album album = realm.where(Album.class).equalTo("id", albumContent.getAlbumId()).findFirst();
            if (album != null && isContentMissing(album.getContent(), content.getId())) {
                addContentToAlbum(album, content);
            }
        }
    }

    /** Handles an inserted album membership: adds its content to the album once. */
    private void addAlbumContentRow(Realm realm, JsonElement rowEntry) {
        JsonObject rowObject = rowEntry.getAsJsonObject();
        JsonElement albumIdElement = rowObject.get("album_id");
        JsonElement contentIdElement = rowObject.get("content_id");
        if (albumIdElement == null || contentIdElement == null) {
            return;
        }
        // Both the album and the content must already be stored locally. isContentMissing keeps a
        // repeated membership row from adding the content, or its reference, twice.
        Album album = realm.where(Album.class).equalTo("id", albumIdElement.getAsInt()).findFirst();
        Content content = realm.where(Content.class).equalTo("id", contentIdElement.getAsInt()).findFirst();
        // The content row may arrive later; applyContentRow then adds it from its memberships.
        if (album != null && content != null && isContentMissing(album.getContent(), content.getId())) {
            addContentToAlbum(album, content);
        }
    }

    /** Handles a share to the current user: displays the owner and references the owner's content. */
    private void applyUserShareRow(Realm realm, JsonElement rowEntry) {
        JsonObject rowObject = rowEntry.getAsJsonObject();
        JsonElement ownerIdElement = rowObject.get("owner_id");
        JsonElement userIdElement = rowObject.get("user_id");
        if (ownerIdElement == null || userIdElement == null) {
            return;
        }
        int ownerId = ownerIdElement.getAsInt();
        int userId = userIdElement.getAsInt();
        // Only display shares for current user.
        if (userId == currentUserId) {
            // Copies the stored ids into a mutable list and writes it back only when the owner is
            // new, so a repeated share row leaves the preference unchanged.
            List<Integer> userIdsToDisplay = new ArrayList<>(Arrays.asList(preferences.getUsersToDisplay()));
            if (!userIdsToDisplay.contains(ownerId)) {
                userIdsToDisplay.add(ownerId);
                preferences.setUsersToDisplay(userIdsToDisplay);
            }
            // Each call adds one reference to every content of the owner and makes it visible.
            List<Content> content = realm.where(Content.class)
                    .equalTo("user_id", ownerId).findAll();
            for (Content contentItem : content) {
                incrementRefCount(contentItem);
            }
        }
    }

    /** Drops a removed share's references from the owner's content. */
    private void removeUserShareContents(Realm realm, JsonArray rowLog) {
        // Runs before deleteRows removes the share, so the stored row still gives the owner and
        // recipient. Each share to the current user takes one reference from every content of its
        // owner, hiding content whose count reaches zero.
        for (JsonElement rowEntry : rowLog) {
            int id = rowEntry.getAsJsonObject().get("id").getAsInt();
            UserShare userShare = realm.where(UserShare.class).equalTo("id", id).findFirst();
            // Only handle shares for current user.
            if (userShare == null || userShare.getUserId() != currentUserId) {
                continue;
            }
            List<Content> content = realm.where(Content.class)
                    .equalTo("user_id", userShare.getOwnerId()).findAll();
            for (Content contentItem : content) {
                decrementRefCount(contentItem);
            }
        }
    }

    /** Toggles content visibility from a (possibly partial) rows entry carrying deleted_at. */
    private void applyContentDeletions(Realm realm, JsonArray rowLog) {
        for (JsonElement rowEntry : rowLog) {
            // deleted_at has three cases: an absent key skips the row, JSON null restores the
            // content, and any other value hides it. Example: {"id": 9, "deleted_at": null} gives
            // shouldDelete false, so content 9 may become visible, its albums' folder chains each
            // gain one, and its face links are undeleted.
            JsonElement deletedAt = rowEntry.getAsJsonObject().get("deleted_at");
            // Skip rows that carry no deleted_at.
            if (deletedAt == null) {
                continue;
            }
            // The id is required and is read only once deleted_at is known to be present.
            int contentId = rowEntry.getAsJsonObject().get("id").getAsInt();
            boolean shouldDelete = !deletedAt.isJsonNull();
            setContentVisible(realm, contentId, !shouldDelete);
            updateAlbumFolderCounts(realm, contentId, shouldDelete);
            setFaceContentsDeleted(realm, contentId, shouldDelete);
        }
    }

    /** Removes deleted album memberships, updating ref counts, album bounds and folder counts. */
    private void removeAlbumContents(Realm realm, JsonArray rowLog) {
        for (JsonElement rowEntry : rowLog) {
            int id = rowEntry.getAsJsonObject().get("id").getAsInt();
            AlbumContent albumContent = realm.where(AlbumContent.class).equalTo("id", id).findFirst();
            if (albumContent == null) {
                continue;
            }
            int albumId = albumContent.getAlbumId();
            int contentId = albumContent.getContentId();
            Album album = realm.where(Album.class).equalTo("id", albumId).findFirst();
            if (album == null) {
                continue;
            }
            Content content = realm.where(Content.class).equalTo("id", contentId).findFirst();
            RealmList<Content> albumContents = album.getContent();
            // Only content that exists and is not deleted was counted in folders, so only it
            // lowers the chain. Example: deleted content gives delta 0 but still loses a reference
            // and leaves the album's list.
            int delta = content != null && !content.isDeleted() ? -1 : 0;
            if (content != null) {
                decrementRefCount(content);
                albumContents.remove(content);
            }

            Number minTakenAtValue = albumContents.min("taken_at");
            Number maxTakenAtValue = albumContents.max("taken_at");
            // When the album is left empty there is no min or max, so the sentinels Long.MAX_VALUE
            // and Long.MIN_VALUE are written as bounds up the chain. An album with no parent
            // folder passes null, and nothing is propagated.
            long minTakenAt = minTakenAtValue != null ? minTakenAtValue.longValue() : Long.MAX_VALUE;
            long maxTakenAt = maxTakenAtValue != null ? maxTakenAtValue.longValue() : Long.MIN_VALUE;
            long now = System.currentTimeMillis();
            album.setModifiedAt(now);
            // The chain is lowered by one for counted content, and its bounds are set from this
            // album's remaining content.
            propagateFolderCounts(album.getParentFolder().first(null), delta, now, minTakenAt, maxTakenAt);
        }
    }

    /** Deletes albums' memberships, decrementing parent folder counts by the membership count. */
    private void deleteAlbums(Realm realm, JsonArray rowLog) {
        for (JsonElement rowEntry : rowLog) {
            int albumId = rowEntry.getAsJsonObject().get("id").getAsInt();
            Album album = realm.where(Album.class).equalTo("id", albumId).findFirst();
            // Memberships are found by album_id in AlbumContent, while references are dropped
            // through the album's content list. Example: 4 membership rows lower every folder up
            // the chain by 4, with null bounds, so only counts and modified time change.
            RealmResults<AlbumContent> albumContents = realm.where(AlbumContent.class)
                    .equalTo("album_id", albumId).findAll();
            int numAlbumContents = albumContents.size();
            if (album != null) {
                for (Content content : album.getContent()) {
                    decrementRefCount(content);
                }
                if (album.getParentFolder() != null) {
                    int count = -numAlbumContents;
                    propagateFolderCounts(album.getParentFolder().first(null),
                            count, System.currentTimeMillis(), null, null);
                }
            }
            // Membership rows are deleted even when the album itself is not stored locally.
            albumContents.deleteAllFromRealm();
        }
    }

    // ---- Face/person transaction handlers ----

    /** Links a face_content row's content into its face and person content sets. */
    private void linkFaceContent(Realm realm, JsonElement rowEntry) {
        JsonElement idElement = rowEntry.getAsJsonObject().get("id");
        if (idElement == null) {
            return;
        }
        // Runs after insertRows stored the row, so the lookup returns the new face and person ids.
        // A missing face or person is skipped, and isContentMissing keeps each set free of
        // duplicates.
        int id = idElement.getAsInt();
        FaceContent faceContent = realm.where(FaceContent.class).equalTo("id", id).findFirst();
        if (faceContent != null) {
            Content content = realm.where(Content.class)
                    .equalTo("id", faceContent.getContentId()).findFirst();
            if (content == null) {
                Logger.d("Cannot find content id=%s", faceContent.getContentId());
                return;
            }
            Face face = realm.where(Face.class).equalTo("id", faceContent.getFaceId()).findFirst();
            if (face != null && isContentMissing(face.getContent(), content.getId())) {
                face.getContent().add(content);
            }
            Person person = realm.where(Person.class).equalTo("id", faceContent.getPersonId()).findFirst();
            if (person != null && isContentMissing(person.getContent(), content.getId())) {
                person.getContent().add(content);
            }
        }
    }

    /** Detaches content from the old face/person when a face_content row's face or person changed. */
    private void updateFaceContents(Realm realm, JsonArray rowLog) {
        for (JsonElement rowEntry : rowLog) {
            int id = rowEntry.getAsJsonObject().get("id").getAsInt();
            JsonElement newFaceIdElement = rowEntry.getAsJsonObject().get("face_id");
            JsonElement newPersonIdElement = rowEntry.getAsJsonObject().get("person_id");
            // Rows carrying neither face_id nor person_id cannot move the content and are skipped.
            if (newFaceIdElement == null && newPersonIdElement == null) {
                continue;
            }

            FaceContent faceContent = realm.where(FaceContent.class).equalTo("id", id).findFirst();
            if (faceContent == null) {
                continue;
            } else {
                // The stored row still has the old ids because this runs before the upsert.
                // Content is detached only from a face or person whose id actually changes;
                // linkFaceContent then attaches it to the new ones after the upsert.
                int oldFaceId = faceContent.getFaceId();
                if (newFaceIdElement != null && oldFaceId != newFaceIdElement.getAsInt()) {
                    int contentId = faceContent.getContentId();
                    Face face = realm.where(Face.class).equalTo("id", oldFaceId).findFirst();
                    if (face != null) {
                        face.getContent().remove(realm.where(Content.class).equalTo("id", contentId).findFirst());
                    }
                }
                int oldPersonId = faceContent.getPersonId();
                if (newPersonIdElement != null && oldPersonId != newPersonIdElement.getAsInt()) {
                    int contentId = faceContent.getContentId();
                    Person person = realm.where(Person.class).equalTo("id", oldPersonId).findFirst();
                    if (person != null) {
                        person.getContent().remove(realm.where(Content.class).equalTo("id", contentId).findFirst());
                    }
                }
            }
        }
    }

    /** Detaches face links by id and removes content from the affected face and person sets. */
    private void deleteFaceContents(Realm realm, JsonArray rowLog) {
        for (JsonElement rowEntry : rowLog) {
            int id = rowEntry.getAsJsonObject().get("id").getAsInt();
            // Runs before deleteRows removes the link, so the face and person ids can still be
            // read from the stored row.
            FaceContent faceContent = realm.where(FaceContent.class).equalTo("id", id).findFirst();
            if (faceContent != null) {
                int contentId = faceContent.getContentId();
                Face face = realm.where(Face.class).equalTo("id", faceContent.getFaceId()).findFirst();
                if (face != null) {
                    face.getContent().remove(realm.where(Content.class).equalTo("id", contentId).findFirst());
                }
                Person person = realm.where(Person.class).equalTo("id", faceContent.getPersonId()).findFirst();
                if (person != null) {
                    person.getContent().remove(realm.where(Content.class).equalTo("id", contentId).findFirst());
                }
            }
        }
    }

    // ---- Album transaction handlers ----

    /** Moves an album into a folder, updating the folder counts. */
    private void moveAlbum(Realm realm, JsonElement rowEntry) {
        JsonObject rowObject = rowEntry.getAsJsonObject();
        JsonElement folderIdElement = rowObject.get("folder_id");
        JsonElement albumIdElement = rowObject.get("album_id");
        JsonElement userIdElement = rowObject.get("user_id");
        // All three ids are required, and only rows for the current user are applied. Any other
        // row is logged and ignored.
        if (folderIdElement == null || albumIdElement == null || userIdElement == null) {
            Logger.error("Failed to process transaction, folder, album or user id is null");
            return;
        }
        if (userIdElement.getAsInt() != currentUserId) {
            // Only apply the move for the current user.
            Logger.error("Failed to process transaction, user id doesn't match the current user");
            return;
        }
        int newParentId = folderIdElement.getAsInt();
        int albumId = albumIdElement.getAsInt();

        // Resolved first by original_folder_id, then by id. A newly built, unmanaged folder is
        // stored only after the album is added to it below.
        AlbumFolder newFolder = findOrCreateFolder(realm, newParentId);
        Album album = realm.where(Album.class).equalTo("id", albumId).findFirst();
        if (album == null) {
            Logger.error("Failed to process transaction, target album is null");
            return;
        }

        // Remove the album from every folder that holds it.
        for (AlbumFolder parent : album.getParentFolder()) {
            int albumIndex = parent.getAlbums().indexOf(album);
            if (albumIndex != -1) {
                parent.getAlbums().remove(albumIndex);
                // Each old parent chain loses the album's non-deleted content count. Example: an
                // album with 5 items, 1 of them deleted, lowers every folder up the old chain by
                // 4.
                adjustFolderCounts(parent, -(int) album.getContent().where()
                        .isNull("deleted_at").count());
            }
        }

        // Adding to a managed folder's list applies directly. An unmanaged new folder is stored,
        // album list included, through insertOrUpdate.
        newFolder.getAlbums().add(album);
        if (!newFolder.isManaged()) {
            realm.insertOrUpdate(newFolder);
        }

        // The chain starting at the album's first parent folder after the move gains the same
        // non-deleted count that was subtracted above.
        AlbumFolder currentFolder = album.getParentFolder().isEmpty()
                ? null : album.getParentFolder().first();
        if (currentFolder != null) {
            adjustFolderCounts(currentFolder,
                    (int) album.getContent().where().isNull("deleted_at").count());
        }
    }

    /** Moves an album folder under a new parent-folder, propagating the count delta. */
    private void moveAlbumFolder(Realm realm, JsonElement rowEntry) {
        JsonObject albumFolderJson = rowEntry.getAsJsonObject();
        JsonElement idElement = albumFolderJson.get("id");
        JsonElement parentElement = albumFolderJson.get("parent_id");
        if (idElement == null || parentElement == null) {
            Logger.error("Failed to process transaction, parent id or id is null");
            return;
        }
        int id = idElement.getAsInt();
        int parentId = parentElement.getAsInt();

        // The folder's own content count moves as a whole. Example: a folder counting 12 items
        // moved from A to B lowers A and its ancestors by 12 and raises B and its ancestors by 12.
        AlbumFolder target = realm.where(AlbumFolder.class).equalTo("id", id).findFirst();
        // The parent is resolved before the target check. If the target is missing, a newly built
        // parent is returned from here but never stored.
        AlbumFolder newParent = findOrCreateFolder(realm, parentId);
        if (target == null) {
            Logger.error("Failed to process transaction, target folder is null");
            return;
        }

        // Remove the folder from the original parent.
        for (AlbumFolder parentFolder : target.getParentFolder()) {
            int folderIndex = parentFolder.getFolders().indexOf(target);
            if (folderIndex != -1) {
                parentFolder.getFolders().remove(folderIndex);
                adjustFolderCounts(parentFolder, -target.getContentCount());
            }
        }

        // Attach the folder to the new parent.
        newParent.getFolders().add(target);
        // The count is added before an unmanaged parent is inserted, so that parent is stored with
        // its folder list and count already set.
        adjustFolderCounts(newParent, target.getContentCount());
        if (!newParent.isManaged()) {
            realm.insertOrUpdate(newParent);
        }
    }

    /** Adjusts content counters up the folder chain for deleted albums. */
    private void applyAlbumDeletions(Realm realm, JsonArray rowLog) {
        for (JsonElement rowEntry : rowLog) {
            JsonElement albumId = rowEntry.getAsJsonObject().get("id");
            if (albumId == null) {
                Logger.error("Failed to process transaction, album id is null");
                return;
            }

            Album album = realm.where(Album.class).equalTo("id", albumId.getAsInt()).findFirst();
            if (album == null || album.getParentFolder().isEmpty()) {
                return;
            }

            // Subtracts the album's non-deleted content count from the chain above its first
            // parent folder. recountAlbumFolders then recomputes taken-at bounds for all albums.
            int contentCountToRemove = -(int) album.getContent().where()
                    .isNull("deleted_at").count();
            adjustFolderCounts(album.getParentFolder().first(), contentCountToRemove);
        }

        // Refresh the folders' taken-at bounds.
        recountAlbumFolders(realm);
    }

    /** Finds a folder by original id (or id), creating an unmanaged one if missing. */
    private AlbumFolder findOrCreateFolder(Realm realm, int folderId) {
        // The id may be either a folder's original id or its local id, and original_folder_id is
        // tried first. Callers must insert a returned unmanaged folder themselves.
        AlbumFolder folder = realm.where(AlbumFolder.class)
                .equalTo("original_folder_id", folderId).findFirst();
        if (folder == null) {
            folder = realm.where(AlbumFolder.class).equalTo("id", folderId).findFirst();
        }
        if (folder == null) {
            folder = new AlbumFolder();
            folder.setId(folderId);
            folder.setParentId(-1); // No parent.
            folder.setFolders(new RealmList<>());
            folder.setAlbums(new RealmList<>());
        }
        return folder;
    }

    /** Adjusts content counts upward along the parent-folder chain. */
    private void adjustFolderCounts(AlbumFolder folder, int contentCount) {
        // Walks from the given folder through the first parent of each folder until one has no
        // parent; a null start does nothing. Example: album in C, C under B, B under A, so a delta
        // of -3 is applied to C, B and A.
        while (folder != null) {
            folder.appendContentCount(contentCount);
            if (folder.getParentFolder() != null) {
                folder = folder.getParentFolder().first(null);
            } else {
                folder = null;
            }
        }
    }

    /**
     * Propagates a content-count delta and optional temporal metadata up the
     * folder chain until no parent folder is left.
     */
    private void propagateFolderCounts(AlbumFolder folder, int delta, Long modifiedAt,
                                       Long minTakenAt, Long maxTakenAt) {
        // Unlike adjustFolderCounts, this can also stamp modified time and taken-at bounds; a null
        // for any of the three leaves that field untouched. Bounds are assigned, not merged, so
        // each folder on the chain ends with exactly the values passed.
        while (folder != null) {
            folder.appendContentCount(delta);
            if (modifiedAt != null) {
                folder.setModifiedAt(modifiedAt);
            }
            if (minTakenAt != null) {
                folder.setMinContentTakenAt(minTakenAt);
            }
            if (maxTakenAt != null) {
                folder.setMaxContentTakenAt(maxTakenAt);
            }
            if (folder.getParentFolder() != null) {
                folder = folder.getParentFolder().first(null);
            } else {
                folder = null;
            }
        }
    }

    /** Adds content to an album, updating the album's temporal bounds and folder chain. */
    private void addContentToAlbum(Album album, Content content) {
        // Example: album bounds 100 and 500, content taken at 700, give min 100 and max 700 on the
        // album. For non-deleted content they also go up the folder chain with a count of +1;
        // deleted content joins the list and gains a reference, but folder counts stay unchanged.
        incrementRefCount(content);
        long takenMillis = content.getTakenAt();
        long now = System.currentTimeMillis();
        long minTaken = Math.min(album.getMinContentTakenAt(), takenMillis);
        long maxTaken = Math.max(album.getMaxContentTakenAt(), takenMillis);
        album.setModifiedAt(now);
        album.setMinContentTakenAt(minTaken);
        album.setMaxContentTakenAt(maxTaken);
        album.getContent().add(content);
        AlbumFolder parent = album.getParentFolder().first(null);
        if (parent != null && !content.isDeleted()) {
            propagateFolderCounts(parent, 1, now, minTaken, maxTaken);
        }
    }

    /** Increments the ref count of another user's content and marks it visible. */
    private void incrementRefCount(Content content) {
        // Owned content is never counted. For another user's content each call adds exactly one
        // reference and forces it visible; the callers are share rows and album additions.
        if (content.getUserId() == currentUserId) {
            return;
        }
        content.setRefCount(content.getRefCount() + 1);
        content.setVisible(true);
    }

    /** Decrements the ref count of another user's content, hiding it when unreferenced. */
    private void decrementRefCount(Content content) {
        // Owned content is left untouched. Example: refCount 2 becomes 1 and stays visible, while
        // 1 becomes 0 and is hidden; content is hidden only when the count lands exactly on zero.
        if (content.getUserId() == currentUserId) {
            return;
        }
        int refCount = content.getRefCount() - 1;
        content.setRefCount(refCount);
        if (refCount == 0) {
            content.setVisible(false);
        }
    }

    /** Refreshes the taken-at bounds along every album's folder chain. */
    private void recountAlbumFolders(Realm realm) {
        // Covers every stored album. The count delta is 0 and no modified time is passed, so only
        // taken-at bounds change, with the MAX_VALUE and MIN_VALUE sentinels for empty albums.
        RealmResults<Album> albums = realm.where(Album.class).findAll();
        for (Album album : albums) {
            RealmList<Content> albumContents = album.getContent();
            Number minTakenAtValue = albumContents.min("taken_at");
            Number maxTakenAtValue = albumContents.max("taken_at");
            long minTakenAt = minTakenAtValue != null ? minTakenAtValue.longValue() : Long.MAX_VALUE;
            long maxTakenAt = maxTakenAtValue != null ? maxTakenAtValue.longValue() : Long.MIN_VALUE;
            propagateFolderCounts(album.getParentFolder().first(null), 0, null, minTakenAt, maxTakenAt);
        }
    }

    /** Sets a content row's visibility from a deleted_at signal. */
    private void setContentVisible(Realm realm, int contentId, boolean visible) {
        // Being shown needs both a cleared deletion and a reason to show: ownership, or at least
        // one reference. Example: another user's restored content with refCount 0 stays hidden.
        Content content = realm.where(Content.class).equalTo("id", contentId).findFirst();
        if (content != null) {
            boolean ownedByCurrentUser = content.getUserId() == currentUserId;
            content.setVisible(visible && (ownedByCurrentUser || content.getRefCount() > 0));
        }
    }

    /** Flips every FaceContent row for a content and refreshes each touched face's deleted flag. */
    private void setFaceContentsDeleted(Realm realm, int contentId, boolean deleted) {
        // Every link of the content takes the new flag. The set of touched face ids lets
        // updateFacesDeleted recompute each face only once.
        RealmResults<FaceContent> faceContents = realm.where(FaceContent.class)
                .equalTo("content_id", contentId).findAll();
        Set<Integer> faceIds = new HashSet<>();
        for (FaceContent faceContent : faceContents) {
            faceContent.setDeleted(deleted);
            faceIds.add(faceContent.getFaceId());
        }
        updateFacesDeleted(realm, faceIds);
    }

    /** Recomputes each face's deleted flag: deleted only when all faceContents are deleted. */
    private void updateFacesDeleted(Realm realm, Set<Integer> faceIds) {
        for (Integer faceId : faceIds) {
            // Example: a face with three links, two of them deleted, counts one undeleted link and
            // stays not deleted. Once all three are deleted, the face is marked deleted.
            long unDeletedCount = realm.where(FaceContent.class).equalTo("face_id", faceId)
                    .equalTo("is_deleted", false /* not deleted */).count();
            boolean deleteFace = unDeletedCount == 0;
            Face face = realm.where(Face.class).equalTo("id", faceId).findFirst();
            if (face != null) {
                face.setDeleted(deleteFace);
            }
        }
    }

    /** Cleans up a batch of deleted content rows and their local file caches. */
    private void cleanupContents(Realm realm, JsonArray rowLog) {
        int numContents = rowLog.size();
        Logger.d("CLEANUP CONTENT --> rows: %s", numContents);

        // Ids are gathered while cleaning, so LocalContent rows can be reset with one in() query
        // afterwards. Each id loses its album, face, tag, fave and edit-upload rows by content_id,
        // and its downloaded file is scheduled for removal.
        Integer[] ids = new Integer[numContents];
        int index = 0;
        for (JsonElement jsonEntry : rowLog) {
            int contentId = jsonEntry.getAsJsonObject().get("id").getAsInt();
            ids[index++] = contentId;
            deleteRelatedRows(realm, AlbumContent.class, contentId);
            deleteRelatedRows(realm, FaceContent.class, contentId);
            deleteRelatedRows(realm, TagContent.class, contentId);
            deleteRelatedRows(realm, Fave.class, contentId);
            deleteRelatedRows(realm, ContentEditUpload.class, contentId);
            downloadCache.scheduleFileRemoval(contentId);
        }
        // The in() query runs only for a non-empty batch.
        if (numContents > 0) {
            RealmResults<LocalContent> localContent = realm.where(LocalContent.class)
                    .in("contentId", ids).findAll();
            resetLocalStatus(localContent);
        }
    }

    /** Applies a fave row, marking the local content favorite from {@code content_id}. */
    private void applyFaveRow(Realm realm, JsonElement rowEntry) {
        // Rows without content_id are ignored, and setContentFavorite leaves alone any content not
        // stored locally.
        JsonElement contentIdElement = rowEntry.getAsJsonObject().get("content_id");
        if (contentIdElement == null) {
            return;
        }
        int contentId = contentIdElement.getAsInt();
        setContentFavorite(realm, contentId, true);
    }

    /** Clears the favorite flag on the content of deleted fave rows. */
    private void deleteFaves(Realm realm, JsonArray rowLog) {
        for (JsonElement rowEntry : rowLog) {
            // Runs before deleteRows removes the fave, so the stored row still gives its content
            // id.
            int id = rowEntry.getAsJsonObject().get("id").getAsInt();
            Fave fave = realm.where(Fave.class).equalTo("id", id).findFirst();
            if (fave != null) {
                setContentFavorite(realm, fave.getContentId(), false);
            }
        }
    }

    /** Sets a local Content row's favorite flag. */
    private void setContentFavorite(Realm realm, int contentId, boolean favorite) {
        Content content = realm.where(Content.class).equalTo("id", contentId).findFirst();
        if (content != null) {
            content.setFavorite(favorite);
        }
    }

    /** Adjusts (add or remove) the counts of every album folder chain touching a content id. */
    private void updateAlbumFolderCounts(Realm realm, int contentId, boolean remove) {
        Content content = realm.where(Content.class).equalTo("id", contentId).findFirst();
        if (content == null) {
            return;
        }
        // Each album the content belongs to moves its first parent folder chain by one: -1 when
        // deleted, +1 when restored. Albums with no parent folder are skipped.
        for (Album album : content.getAlbums()) {
            int transactionSize = remove ? -1 : 1;
            if (album.getParentFolder().size() > 0) {
                adjustFolderCounts(album.getParentFolder().first(), transactionSize);
            }
        }
    }

    /**
     * Links a Content row to local media found by file name and file size, and marks the
     * matching local content of the current user as uploaded.
     */
    private void linkLocalMedia(Realm realm, JsonObject rowObject) {
        // Rows without filename or filesize stay unlinked. id and user_id are then read without
        // checks, so they must be present whenever the file fields are.
        if (!rowObject.has("filename") || !rowObject.has("filesize")) {
            return;
        }
        String filename = rowObject.get("filename").getAsString();
        int filesize = rowObject.get("filesize").getAsInt();
        int contentId = rowObject.get("id").getAsInt();
        int userId = rowObject.get("user_id").getAsInt();

        // The local match uses the file name together with the exact file size.
        GalleryMedia galleryMedia = mediaStoreRepository.findMedia(filename, filesize);
        if (galleryMedia != null) {
            long mediaId = galleryMedia.getId();
            // The property is added to the JSON row itself, so the upsert in applyTransactionRows
            // stores localMediaId on the Content row whichever user owns it.
            rowObject.addProperty("localMediaId", mediaId);
            if (userId == currentUserId) {
                // Only link local files to the current users' uploads.
                LocalContent localContent = realm.where(LocalContent.class)
                        .equalTo("mediaId", mediaId).findFirst();
                // An existing LocalContent for this media is updated in place; otherwise one is
                // built from the gallery entry and inserted. Both paths set status 2 and link the
                // content id.
                if (localContent != null) {
                    localContent.setStatus(2);
                    localContent.setContentId(contentId);
                } else {
                    localContent = new LocalContent(galleryMedia);
                    localContent.setStatus(2);
                    localContent.setContentId(contentId);
                    realm.insertOrUpdate(localContent);
                }
            }
        }
    }

    /** Deletes the rows of a type that reference the given content id. */
    private void deleteRelatedRows(Realm realm,
                                   Class<? extends RealmModel> objectClass,
                                   int contentId) {
        // Matches on content_id, so every class passed here must have that field.
        realm.where(objectClass).equalTo("content_id", contentId).findAll().deleteAllFromRealm();
    }

    /** Updates the stored pin and salt when the row belongs to the current user. */
    private void applyUserRow(JsonElement rowEntry) {
        // A missing pin or salt key leaves the stored value as it is. Each value that is present
        // replaces the stored one on its own.
        JsonElement idElement = rowEntry.getAsJsonObject().get("id");
        // Only the current user's row is applied.
        if (idElement != null && idElement.getAsInt() == currentUserId) {
            JsonElement pinElement = rowEntry.getAsJsonObject().get("pin");
            if (pinElement != null) {
                preferences.setPinHash(pinElement.getAsString());
            }
            JsonElement saltElement = rowEntry.getAsJsonObject().get("salt");
            if (saltElement != null) {
                preferences.setPinSalt(saltElement.getAsString());
            }
        }
    }

    /**
     * True when a share row exists from ownerId to the current user. applyContentRow uses it to
     * decide whether another user's content may be shown.
     */
    private boolean hasShareFrom(Realm realm, int ownerId) {
        UserShare userShare = realm.where(UserShare.class)
                .equalTo("owner_id", ownerId)
                .equalTo("user_id", currentUserId)
                .findFirst();

        return userShare != null;
    }

    private boolean isContentMissing(RealmList<Content> folderContents, int id) {
        // Matches by content id rather than object identity, and returns true when no element of
        // the list has that id.
        Content content = folderContents.where().equalTo("id", id).findFirst();
        return content == null;
    }

    /** Stores the device serial from a DeviceSettings row and reports it. */
    private void applySerial(Transaction transaction) {
        // Only the first row is read, and an empty rows array throws. A missing or empty serial
        // changes nothing; a non-empty one replaces the stored serial and is passed to CurrentUser
        // for reporting.
        JsonElement serialElement = transaction.getRows().get(0).getAsJsonObject().get("serial");
        if (serialElement != null) {
            String serial = serialElement.getAsString();
            if (!TextUtils.isEmpty(serial)) {
                preferences.setSerialNumber(serial);
                CurrentUser.reportUserIdToCrashlytics(serial);
            }
        }
    }

    /** Clears the local status for all entries within a list of LocalContent. */
    private void resetLocalStatus(List<LocalContent> localContentList) {
        // Sets status 0 on every entry given. The caller chooses the scope: the LocalContent of a
        // batch of deleted content ids, or all LocalContent.
        for (LocalContent localContent : localContentList) {
            localContent.setStatus(0);
        }
    }
}
