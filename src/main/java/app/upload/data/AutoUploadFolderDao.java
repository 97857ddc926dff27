package app.upload.data;

import java.util.List;

import zi.w_2;

/**
 * Room access to AutoUploadFolder rows; the first four methods return deferred w_2 results.
 */
public interface AutoUploadFolderDao {

    w_2<List<Long>> insertFolders(List<AutoUploadFolder> folders);

    w_2<Long> insertFolder(AutoUploadFolder folder);

    w_2<List<AutoUploadFolder>> getActiveFolders(boolean active);

    w_2<Integer> countActiveFolders(boolean active);

    /**
     * Runs synchronously and stamps every row, not one folder.
     */
    void updateLastCheckTime(long timestamp);

}
