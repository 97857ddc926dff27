package com.elmera.app.ui.gallery.video;

import app.config.UserStatus;
import app.util.FilePaths;
import app.util.MonumentApiClient;

/**
 * Field setters used by dependency injection for VideoFragment; the fragment reads daoSession and
 * fileStorage in view setup and playback start.
 */
public final class VideoFragmentInjector {

   public static void injectPlaybackRepository(VideoFragment instance, UserStatus playbackRepository) {
      instance.playbackRepository = playbackRepository;
   }

   public static void injectDaoSession(VideoFragment instance, MonumentApiClient daoSession) {
      instance.daoSession = daoSession;
   }

   public static void injectFileStorage(VideoFragment instance, FilePaths fileStorage) {
      instance.fileStorage = fileStorage;
   }
}
