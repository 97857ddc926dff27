/*
 * Wraps one File as a Glide resource, so FileDecoder can return the file as its result.
 */
package app.io.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Resource over a single File; all behaviour comes from SimpleResource.
 */
public class FileResource extends SimpleResource<File> {

    public FileResource(File file) {
        super(file);
    }
}
