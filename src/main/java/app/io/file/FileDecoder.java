/*
 * Glide decoder whose output is its input. Any File model is wrapped unchanged in a FileResource,
 * so a load can ask for the File itself instead of a decoded image. No bytes are read here, so the
 * file's contents never cause a decode failure.
 */
package app.io.file;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes a File as itself, handing each request to a FileResource over that file.
 */
public class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        // Width, height and options are ignored; the resource gets only the file.
        return new FileResource(model);
    }

    @Override
    public boolean handles(File model, Options options) {
        // Accepts every File, whatever the options, so no file is passed over.
        return true;
    }
}
