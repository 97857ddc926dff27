/*
 * Holds the construction logic behind the album bindings: building AlbumPresenter, fetching
 * AlbumViewState and GalleryViewModel out of a ViewModelRegistry, and choosing an ItemRepository
 * implementation. The factories in this package call these methods: AlbumViewStateFactory uses
 * getAlbumViewState and AlbumPresenterItemRepositoryFactory uses selectAlbumSharingRepository.
 * Both registry lookups are keyed by the Class object, so every caller asking for the same class
 * goes through the same registry call.
 */
package app.di2;

import album.AlbumContentProcessor;
import album.AlbumPresenter;
import album.AlbumViewState;
import app.config.UserStatus;
import app.content3.ItemRepository;
import app.content3.RealmAlbumSharingRepository;
import app.content3.ServerAlbumSharingProvider;
import app.editor.GalleryViewModel;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import photo.content.ContentsLoader;

/**
 * Module that builds AlbumPresenter, its view state objects and the ItemRepository choice.
 */
public class AlbumPresenterModule {

  /**
   * The GalleryViewModel comes from the given registry rather than being injected directly; the
   * other arguments pass through in order.
   */
  public AlbumPresenter newAlbumPresenter(MonumentApiClient uploadService,
      RealmQueries settingsService,
      AlbumContentProcessor albumProcessor, ContentsLoader fileDatabase,
      ViewModelRegistry viewModelRegistry, ItemRepository albumSharingRepository,
      UserStatus userSession, PreferenceStore storageAdapter) {
    // The gallery view model is fetched from the registry while the presenter is being built, so
    // the registry must already be usable at that point.
    return new AlbumPresenter(uploadService, settingsService, albumProcessor,
        fileDatabase, getGalleryViewModel(viewModelRegistry), albumSharingRepository, userSession,
        storageAdapter);
  }

  public GalleryViewModel getGalleryViewModel(ViewModelRegistry viewModelRegistry) {
    return viewModelRegistry.get(GalleryViewModel.class);
  }

  public AlbumViewState getAlbumViewState(ViewModelRegistry viewModelRegistry) {
    return viewModelRegistry.get(AlbumViewState.class);
  }

  /**
   * Picks the implementation from the session at the moment of the call.
   * ServerAlbumSharingProvider is used when email confirmation is needed, otherwise
   * RealmAlbumSharingRepository.
   */
  public ItemRepository selectAlbumSharingRepository(UserStatus userSession) {
    // Nothing is cached, so a session whose confirmation flag changes between two calls gets a
    // different implementation on the second call. A null session throws NullPointerException at
    // this call.
    if (userSession.isEmailConfirmationNeeded()) {
      return new ServerAlbumSharingProvider();
    } else {
      return new RealmAlbumSharingRepository();
    }
  }

}
