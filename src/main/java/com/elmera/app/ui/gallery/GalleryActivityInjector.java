/*
 * Static setters write the cast controller, content observables, share state, gallery view model
 * and edit presenter into GalleryActivity's package-visible fields. Each one assigns a single
 * field and does nothing else, so a field whose setter is never called keeps its default value.
 */
package com.elmera.app.ui.gallery;

import app.base.items.ContentObservables;
import app.cast.CastSessionManager;
import app.editor.EditPresenter;
import app.editor.GalleryViewModel;
import com.elmera.app.ui.share.ContentShareState;

public final class GalleryActivityInjector {

   public static void injectCastController(GalleryActivity instance, CastSessionManager castController) {
      instance.castController = castController;
   }

   public static void injectControlsState(GalleryActivity instance, ContentObservables controlsState) {
      instance.controlsState = controlsState;
   }

   public static void injectShareManager(GalleryActivity instance, ContentShareState shareManager) {
      instance.shareManager = shareManager;
   }

   public static void injectGalleryModel(GalleryActivity instance, GalleryViewModel galleryModel) {
      instance.galleryModel = galleryModel;
   }

   public static void injectContentPresenter(GalleryActivity instance, EditPresenter contentPresenter) {
      instance.contentPresenter = contentPresenter;
   }
}
