/*
 * Declares the ContentUpload table operations: batch and single writes, and deletes by auto flag,
 * by bucket or of the whole table. Reads are filtered by an array of statuses and return a list, a
 * count or a LiveData that follows later changes.
 */
package app.upload.data;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ContentUploadDao {

    List<Long> insertContents(List<ContentUpload> uploads);

    void deleteAutoUploads(boolean isAuto);

    int updateContent(ContentUpload content);

    void deleteContent(ContentUpload content);

    void deleteAll();

    List<ContentUpload> getContentsByStatuses(Integer[] queryStatus);

    LiveData<List<ContentUpload>> observeContentsByStatuses(Integer[] queryStatus);

    int countByStatuses(Integer[] queryStatus);

    int updateContents(List<ContentUpload> contents);

    void deleteByBucketIds(Long[] bucketIds);

}
