package app.io.file;

import java.io.File;

import s3.b_2;

/**
 * Fetcher over a single File; all behaviour comes from b_2.
 */
public class FileDataFetcher extends b_2<File> {

    public FileDataFetcher(File file) {
        super(file);
    }
}
