package app.io.file;

import java.io.File;

import k3.h_2;
import k3.j_2;

import m3.c_2;

/**
 * Loads a File model as itself, handing each request to a FileDataFetcher over that file.
 */
public class FileModelLoader implements j_2<File, File> {

    @Override
    public c_2<File> b(File model, int width, int height, h_2 options) {
        // Width, height and options are ignored; the fetcher gets only the file.
        return new FileDataFetcher(model);
    }

    @Override
    public boolean a(File model, h_2 options) {
        // Accepts every File, whatever the options, so no file is passed over.
        return true;
    }
}
