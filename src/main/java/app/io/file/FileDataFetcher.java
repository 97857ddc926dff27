package app.io.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Fetcher over a single File; all behaviour comes from SimpleResource.
 */
public class FileDataFetcher extends SimpleResource<File> {

    public FileDataFetcher(File file) {
        super(file);
    }
}
