package app.upload.data;

import java.util.List;

import io.reactivex.Single;

/**
 * Room access to AutoUploadFolder rows; the first four methods return deferred Single results.
 */
public interface AutoUploadFolderDao {

    Single<List<Long>> insertFolders(List<AutoUploadFolderEntity> folders);

    Single<Long> insertFolder(AutoUploadFolderEntity folder);

    Single<List<AutoUploadFolderEntity>> getActiveFolders(boolean active);

    Single<Integer> countActiveFolders(boolean active);

    /**
     * Runs synchronously and stamps every row, not one folder.
     */
    void updateLastCheckTime(long timestamp);

}
