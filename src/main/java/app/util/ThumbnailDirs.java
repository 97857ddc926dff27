/*
 * Holds one process-wide pair of thumbnail directories, one for content and one for faces, each
 * chosen from a deviceType. init must run before any directory is resolved, because the
 * app-private and external choices both need appContext. setDirs re-resolves both directories
 * later, and the file accessors place "<id>.jpg" inside the current directories.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import logging.Logger;

import java.io.File;

public class ThumbnailDirs {
    /**
     * Singleton.
     */
    @SuppressLint("StaticFieldLeak")
    private static ThumbnailDirs instance = null;
    /**
     * The application context from init, kept so the static instance does not hold an Activity.
     */
    private Context appContext;

    /**
     * Directory for storing photo and video thumbnails.
     */
    private File contentDir;
    /**
     * Directory for storing face thumbnails.
     */
    private File peopleDir;

    /**
     * Lazily creates the single instance on first call. It is unusable until init is called.
     */
    public static ThumbnailDirs getInstance() {
        if (instance == null) {
            instance = new ThumbnailDirs();
        }
        return instance;
    }

    /**
     * Both directories are always re-resolved together from the same deviceType.
     */
    private void updateDirs(int deviceType) {
        this.contentDir = contentDirFor(deviceType);
        this.peopleDir = peopleDirFor(deviceType);
    }

    public void setDirs(int deviceType) {
        updateDirs(deviceType);
        Logger.d("Content thumbnails directory is changed to: %s", contentDir);
        Logger.d("People thumbnails directory is changed to: %s", peopleDir);
    }

    /**
     * deviceType 0 selects the app-private directory, and any other value selects a folder under
     * the external root path.
     */
    public File contentDirFor(int deviceType) {
        if (deviceType == 0) {
            return defaultContentDir();
        }
        return createContentThumbsDir();
    }

    public File peopleDirFor(int deviceType) {
        if (deviceType == 0) {
            return defaultFaceDir();
        }
        return createFaceThumbsDir();
    }

    /**
     * Returns null when no external root path is available. mkdir creates one level only, and its
     * result is ignored.
     */
    private File createFaceThumbsDir() {
        String extPath = StorageUtils.getSdCardRootPath(appContext);
        if (extPath == null) {
            return null;
        }
        File newFaceThumbsDir = new File(extPath, "app_thumbs_faces");
        if (!newFaceThumbsDir.exists()) {
            newFaceThumbsDir.mkdir();
        }
        return newFaceThumbsDir;
    }

    private File createContentThumbsDir() {
        String extPath = StorageUtils.getSdCardRootPath(appContext);
        if (extPath == null) {
            return null;
        }

        File newPhotoVideoThumbsDir = new File(extPath, "app_thumbs");
        if (!newPhotoVideoThumbsDir.exists()) {
            newPhotoVideoThumbsDir.mkdir();
        }
        return newPhotoVideoThumbsDir;
    }

    private ThumbnailDirs() { }

    /**
     * Keeps the application context before resolving the directories, because updateDirs depends
     * on it.
     */
    public void init(Context context, int deviceType) {
        this.appContext = context.getApplicationContext();
        updateDirs(deviceType);
    }

    /**
     * For example, id 42 gives "42.jpg".
     */
    private String thumbFileName(int id) {
        return id + ".jpg";
    }

    /**
     * Context.getDir creates this private directory if needed.
     */
    private File defaultContentDir() {
        return appContext.getDir("thumbs", android.content.Context.MODE_PRIVATE);
    }

    private File defaultFaceDir() {
        return appContext.getDir("thumbs_faces", Context.MODE_PRIVATE);
    }

    /**
     * If contentDir is null, the File constructor uses the name alone, giving a relative path.
     */
    public File contentThumbFile(int id) {
        return new File(contentDir, thumbFileName(id));
    }

    public File getContentDir() {
        return contentDir;
    }

    public File getPeopleDir() {
        return peopleDir;
    }

    public File peopleThumbFile(int id) {
        return new File(peopleDir, thumbFileName(id));
    }
}
