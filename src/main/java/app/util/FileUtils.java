/*
 * File helpers for recursive copy and delete, tar archiving of a folder, content-URI import and
 * gzip string decoding. Byte transfers into files go through writeToFile, which streams an Okio
 * source into a sink and deletes the target if writing fails. gzipFile, copyUriToFile and
 * moveFileInto build on it. createArchive drives the recursive addToArchive over one open
 * TarArchiveOutputStream.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.internal.io.FileSystem;
import logging.Logger;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.utils.CountingOutputStream;
import org.apache.commons.compress.utils.IOUtils;

public class FileUtils {

    /**
     * Entry names are relative paths that start with the top folder's own name. Archiving folder
     * "logs" with file "a.txt" gives the entry "logs/a.txt".
     */
    private static void addToArchive(TarArchiveOutputStream writer, File file, String currentDir) {
        String name = currentDir + file.getName();
        if (file.isFile()) {
            try {
                // Only regular files get entries. Directories contribute only through their files.
                writer.putArchiveEntry(new TarArchiveEntry(file, name));
                try (InputStream archiveInputStream = new FileInputStream(file)) {
                    IOUtils.copy(archiveInputStream, writer);
                }
                writer.closeArchiveEntry();
            } catch (IOException e) {
                // A file that fails is logged and skipped, and archiving continues with its
                // siblings.
                Logger.i(e, "Failed to add file " + file.getName() + " to archive");
            }
        } else {
            // listFiles returns null when the directory cannot be read, so that subtree is
            // skipped.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    String currentDirForRecursion = name + "/";
                    addToArchive(writer, f, currentDirForRecursion);
                }
            }
        }
    }

    /**
     * Recreates src's tree under dst and creates missing directories. A directory that cannot be
     * created raises IOException.
     */
    public static void copyFile(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.exists()) {
                if (!dst.mkdirs()) {
                    throw new IOException("Cannot create dir " + dst.getAbsolutePath());
                }
            }
            String[] children = src.list();
            if (children != null) {
                for (String child : children) {
                    copyFile(new File(src, child), new File(dst, child));
                }
            }
        } else {
            // Creates the target's parent directories first, because FileOutputStream fails when
            // they are missing.
            File parent = dst.getParentFile();
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    throw new IOException("Cannot create dir " + parent.getAbsolutePath());
                }
            }
            try (
                InputStream in = new FileInputStream(src);
                OutputStream out = new FileOutputStream(dst)
            ) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Copies in chunks of up to 1024 bytes until read reports the end of the stream.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    /**
     * Copies the source file into the destination file.
     */
    public static long gzipFile(File src, File dest) throws IOException {
        // Passes src's bytes unchanged through writeToFile and returns the byte count it reports.
        try (BufferedSource bufferedSource = Okio.buffer(
            FileSystem.SYSTEM.source(src)
        )) {
            return writeToFile(dest, bufferedSource);
        }
    }

    public static void copyUriToFile(Context context, Uri uri, File file) throws IOException {
        try (
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
        ) {
            // openFileDescriptor can return null, and that case is turned into an IOException.
            if (pfd == null) {
                throw new IOException("openFileDescriptor failed for " + uri.toString());
            }
            FileDescriptor fileDescriptor = pfd.getFileDescriptor();
            try (InputStream is = new FileInputStream(fileDescriptor)) {
                writeToFile(file, Okio.buffer(Okio.source(is)));
            }
        }
    }

    /**
     * Creates the archive file if it is missing, then writes the tar.
     */
    public static File createArchive(File folder, String archiveFilePath) throws IOException {
        File archiveFile = new File(archiveFilePath);
        if (!archiveFile.exists()) {
            if(!archiveFile.createNewFile()) {
                throw new IOException("Failed to create archive file");
            }
        }
        // Failures while writing are logged and swallowed, so the returned file may be empty or
        // partial.
        try {
            try (
                FileOutputStream fos = new FileOutputStream(archiveFile);
                OutputStream os = new BufferedOutputStream(fos);
                CountingOutputStream countingOutput = new CountingOutputStream(os);
                TarArchiveOutputStream archiveWriter = new TarArchiveOutputStream(countingOutput)
            ) {
                addToArchive(archiveWriter, folder, "");
            }
        } catch (Exception e) {
            Logger.i(e, "Failed to create archive");
        }
        return archiveFile;
    }

    /**
     * Deletes children before the directory itself, because a directory is only deleted once it is
     * empty.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    /**
     * The target keeps the source's file name inside dir.
     */
    public static void moveFileInto(File file, File dir) throws IOException {
        File archived = new File(dir.getPath()+File.separatorChar+file.getName());
        // If the copy throws, the delete below is never reached and the original file remains.
        gzipFile(file, archived);
        // delete original file
        file.delete();
    }

    /**
     * Unpack GZIP compressed bytes to String.
     * @param compressed gzipped bytes
     * @return unpacked string
     */
    public static String gunzipToString(byte[] compressed) throws IOException {
        try (
            ByteArrayInputStream bais = new ByteArrayInputStream(compressed);
            GZIPInputStream gis = new GZIPInputStream(bais);
            BufferedReader reader = new BufferedReader(new InputStreamReader(gis))
        ) {
            String line;
            StringBuilder sb = new StringBuilder();

            // readLine strips line terminators, so "a\nb" becomes "ab". Decoding uses the default
            // charset.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        }
    }

    /**
     * Returns the number of bytes that writeAll copied from source.
     */
    public static long writeToFile(File file, BufferedSource source)
        throws IOException {
        try {
            try (
                BufferedSink bufferedSink = Okio.buffer(
                    Okio.sink(file)
                )
            ) {
                return bufferedSink.writeAll(source);
            }
        } catch (Exception e) {
            // Removes the partial file and rethrows the same exception.
            file.delete(); //remove file
            throw e;
        } finally {
            // Runs on success and on failure alike. After a failed write the deleted file reports
            // length 0.
            Logger.d("Written file size: " + file.length() + " bytes");
        }
    }
}
