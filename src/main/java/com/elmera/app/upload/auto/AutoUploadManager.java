/*
 * Finds media in the selected auto-upload folders that has not been seen yet and queues it as
 * upload records. scanForNewMedia loads the selected folders, and scanFolders looks up each
 * folder's album in the media store. Unsupported types and names already present in local content
 * are filtered out, and camera albums also walk their nested IMG_ albums. Each album scan stamps
 * its folder with the current time in seconds, and all folders are written back once after the
 * loop. Afterwards, uploads of unselected folders are deleted and uploads with status 3 are reset
 * to status 1 with zero progress.
 */
package com.elmera.app.upload.auto;

import android.content.Context;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.storage.local.MediaStoreSource;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.model.storage.local.GalleryAlbum;
import com.elmera.commons.model.storage.local.GalleryMedia;

import logging.Logger;
import okhttp3.MediaType;
import app.permission.PermissionChecker;
import app.upload.data.AutoUploadFolderEntity;
import app.upload.data.AutoUploadFolderRepository;
import app.upload.data.ContentUpload;
import app.upload.data.ContentUploadRepository;
import app.base.items.QueryParams;
import app.preferences.RealmQueries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AutoUploadManager {
    private final MediaStoreRepository mediaStore;
    private final RealmQueries localContentRepository;
    private final ContentUploadRepository contentUploadDao;
    private final AutoUploadFolderRepository folderDao;

    AutoUploadManager(MediaStoreRepository mediaStore, RealmQueries localContentRepository,
                      ContentUploadRepository contentUploadDao, AutoUploadFolderRepository folderDao) {
        this.mediaStore = mediaStore;
        this.localContentRepository = localContentRepository;
        this.contentUploadDao = contentUploadDao;
        this.folderDao = folderDao;
    }

    /**
     * Returns the album's new supported media and, as a side effect, sets the folder's timestamp
     * to now; the change is only persisted when scanFolders saves the folders.
     */
    private List<GalleryMedia> scanAlbum(GalleryAlbum album, AutoUploadFolderEntity folder, Map<String, LocalContent> existingContentMap) {
        List<GalleryMedia> newMedia = filterNewMedia(album, existingContentMap);
        Logger.d("Add " + newMedia.size() + " items to upload queue");

        // Example: 1,700,000,000,123 ms truncates to 1,700,000,000 s. When one folder is scanned
        // several times (camera album plus nested albums), the last call's value wins.
        long lastCheckTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        folder.setTimestamp(lastCheckTime);

        Logger.d("Set last check time to: %s", lastCheckTime);
        return newMedia;
    }

    /**
     * Keeps media whose MIME type is image or video and whose name is not a key in the map;
     * matching is by name alone, so any file sharing a name with existing content is skipped.
     */
    private List<GalleryMedia> filterNewMedia(GalleryAlbum album, Map<String, LocalContent> existingContentMap) {
        List<GalleryMedia> albumMedia = album.getMedia();
        List<GalleryMedia> newMedia = new ArrayList<>();
        for (GalleryMedia media : albumMedia) {
            if (!isSupportedMedia(media)) {
                Logger.d("Not supported media type: %s", media);
                continue;
            }
            if (existingContentMap.get(media.getName()) == null) {
                Logger.d("Add media to upload queue: %s", media);
                newMedia.add(media);
            }
        }
        return newMedia;
    }

    /**
     * Builds an IN query on albumId over the given ids and returns every matching LocalContent
     * record.
     */
    private List<LocalContent> loadContentByAlbumIds(Long[] bucketIds) {
        QueryParams queryParams = new QueryParams();
        queryParams.inLongArray("albumId", bucketIds);
        return localContentRepository.findAll(LocalContent.class, queryParams);
    }

    /**
     * Collects each folder's bucket id so the existing content of all selected folders comes back
     * in a single query.
     */
    private Map<String, LocalContent> getExistingContentMap(List<AutoUploadFolderEntity> folders) {
        Long[] bucketIds = new Long[folders.size()];
        for (int i = 0; i < folders.size(); i++) {
            bucketIds[i] = folders.get(i).getBucketId();
        }
        List<LocalContent> existingContent = loadContentByAlbumIds(bucketIds);

        return toContentMap(existingContent);
    }

    /**
     * Keys content by name; if two records share a name, the later one in the list replaces the
     * earlier one.
     */
    private Map<String, LocalContent> toContentMap(List<LocalContent> contentList) {
        Map<String, LocalContent> existingContentMap = new HashMap<>();
        for (LocalContent content : contentList) {
            existingContentMap.put(content.getName(), content);
        }
        return existingContentMap;
    }

    /**
     * Prefix example: an album path of /DCIM/Camera gives /DCIM/Camera/IMG_. Each matching cached
     * album is checked against its own content only, not the shared map built in scanFolders.
     */
    private List<GalleryMedia> scanNestedAlbums(GalleryAlbum album, AutoUploadFolderEntity folder) {
        List<GalleryMedia> newMedia = new ArrayList<>();
        String cameraPath = album.getPath() + "/IMG_";
        List<GalleryAlbum> allAlbums = mediaStore.getCachedAlbums();
        for (GalleryAlbum nestedAlbum : allAlbums) {
            if (nestedAlbum.getPath().startsWith(cameraPath)) {
                Logger.d("Process nested album: %s", nestedAlbum);
                List<LocalContent> existingContent = loadContentByAlbumIds(new Long[]{nestedAlbum.getId()});
                Map<String, LocalContent> existingContentMap = toContentMap(existingContent);

                newMedia.addAll(scanAlbum(nestedAlbum, folder, existingContentMap));
            }
        }
        return newMedia;
    }

    /**
     * Without storage permission it returns an empty list, and no folder timestamps are changed or
     * saved.
     */
    private List<GalleryMedia> scanFolders(Context context, List<AutoUploadFolderEntity> selectedFolders) {
        if (!PermissionChecker.hasStoragePermissions(context)) {
            return Collections.emptyList();
        }
        Logger.d("Scanning started");
        /* Load existing content for the given albums
         * one time instead of load for every album */
        Map<String, LocalContent> chunkExistingContentMap = getExistingContentMap(selectedFolders);
        List<GalleryMedia> newMedia = new ArrayList<>();
        for (AutoUploadFolderEntity folder : selectedFolders) {
            long lastCheckTime = folder.getTimestamp();
            Logger.d("Process folder: %s", folder);
            // The second argument is the stored check time minus 12 hours (43,200 s); for example,
            // 1,000,000 becomes 956,800.
            GalleryAlbum album = mediaStore.getAlbum(folder.getBucketId(),
                    lastCheckTime - TimeUnit.HOURS.toSeconds(12));

            // A folder whose album is not found is skipped but still saved below, with its old
            // timestamp.
            if (album == null) {
                Logger.d("Can't find folder: %s", folder);
                continue;
            }
            /* Camera albums also scan their nested IMG_ albums */
            if (MediaStoreSource.isCameraAlbumPath(album.getPath())) {
                // Nested albums are scanned before the camera album itself, so their media comes
                // first in the result.
                newMedia.addAll(scanNestedAlbums(album, folder));
            }
            newMedia.addAll(scanAlbum(album, folder, chunkExistingContentMap));
        }
        Logger.d("Scanning finished");

        /* Save folders with the updated timestamp */
        folderDao.insertFolders(selectedFolders).blockingGet();
        return newMedia;
    }

    private static boolean isSupportedMedia(GalleryMedia media) {
        // A string that MediaType.parse can't read gives null and counts as unsupported;
        // image/jpeg and video/mp4 pass, application/pdf does not.
        MediaType mimeType = MediaType.parse(media.getMimeType());
        return mimeType != null && ("video".equals(mimeType.type()) || "image".equals(mimeType.type()));
    }

    /**
     * Remove upload content of folders that are no longer active.
     */
    private void removeInactiveFolderContent() {
        List<AutoUploadFolderEntity> inactiveFolders = folderDao.getUnselectedFolders().blockingGet();
        Long[] paramFolderIds = new Long[inactiveFolders.size()];
        for (int i = 0; i < inactiveFolders.size(); i++) {
            AutoUploadFolderEntity folder = inactiveFolders.get(i);
            Logger.d("Remove upload content from not active folder: %s", folder);
            paramFolderIds[i] = folder.getBucketId();
        }

        contentUploadDao.deleteByAlbumIds(paramFolderIds);
    }


    private void resumeInterruptedUploads() {
        // Uploads with status 3 get status 1 and progress 0; the result of updateUploads is what
        // the log reports as the count.
        List<ContentUpload> uploads =
                contentUploadDao.getUploadsByStatus(new Integer[]{3});
        for (ContentUpload upload : uploads) {
            Logger.d("Resume file upload: %s", upload);
            upload.setStatus(1);
            upload.setProgress(0);
        }
        Logger.d("Set upload status to ADDED for %s items",
                contentUploadDao.updateUploads(uploads));
    }

    /**
     * synchronized, so overlapping calls on the same manager run one after another. New media is
     * inserted as auto uploads first, and only then are inactive folders cleaned and status-3
     * uploads reset. With no selected folder it returns early and skips that cleanup.
     */
    synchronized void scanForNewMedia(Context context) {
        Logger.d("AutoUploadManager: start scanning");
        /* Get all activated folders */
        List<AutoUploadFolderEntity> selectedFolders = folderDao.getSelectedFolders().blockingGet();
        if (selectedFolders.isEmpty()) {
            Logger.d("No active folders");
            return;
        }
        Logger.d("Found " + selectedFolders.size() + " active folders");

        /* And scan its contents*/
        List<GalleryMedia> newMedia = scanFolders(context, selectedFolders);

        List<ContentUpload> uploads = new ArrayList<>(newMedia.size());
        for (GalleryMedia media : newMedia) {
            ContentUpload item = new ContentUpload(media);
            item.setAuto(true);
            uploads.add(item);
        }
        /* Insert new media to db */
        contentUploadDao.insertUploads(uploads);
        Logger.d("AutoUploadManager: finish scanning");
        Logger.d("AutoUploadManager: found new %s", newMedia.size());

        /* Do cleaning */
        removeInactiveFolderContent();
        resumeInterruptedUploads();
    }

    boolean hasContentToUpload() {
        return contentUploadDao.hasPendingUploads();
    }
}
