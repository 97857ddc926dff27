/*
 * A read-only Gson model; its counts give progress as processedFileCount over fileCount, e.g. 30
 * of 120 is 25 percent.
 */
package com.elmera.commons.model.volumes;

import com.google.gson.annotations.SerializedName;

/**
 * Progress of the import of a volume's content folders.
 */
public class ContentDirInfo {

    @SerializedName("status")
    private int status;

    @SerializedName("file_count")
    private int fileCount;

    @SerializedName("processed_file_count")
    private int processedFileCount;

    public int getStatus() {
        return status;
    }

    public int getFileCount() {
        return fileCount;
    }

    public int getProcessedFileCount() {
        return processedFileCount;
    }
}
