package com.elmera.app.ui.gallery.video;

import app.config.UserStatus;
import app.util.FilePaths;
import app.util.MonumentApiClient;

/**
 * Field setters used by dependency injection for VideoFragment; the fragment reads apiClient and
 * fileStorage in view setup and playback start.
 */
public final class VideoFragmentInjector {

   public static void injectUserStatus(VideoFragment instance, UserStatus userStatus) {
      instance.userStatus = userStatus;
   }

   public static void injectApiClient(VideoFragment instance, MonumentApiClient apiClient) {
      instance.apiClient = apiClient;
   }

   public static void injectFileStorage(VideoFragment instance, FilePaths fileStorage) {
      instance.fileStorage = fileStorage;
   }
}
