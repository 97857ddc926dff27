/*
 * Contract for album-sharing queries against a Realm database, keyed by album id, plus a call that
 * syncs share changes through the API client.
 */
package app.content3;

import model.AlbumUser;
import app.network.error.ApiError;
import app.util.MonumentApiClient;

import io.realm.Realm;

import java.util.List;

import kotlin.Unit;

public interface ItemRepository {

  boolean isAlbumShared(Realm database, int albumId);

  boolean isAlbumShareable(Realm database, int albumId);

  List<AlbumUser> loadAlbumUsers(Realm database, int albumId);

  List<AlbumUser> loadSelectableUsers(Realm database, int albumId, boolean isAlbum);

  List<String> getSharedUserNames(Realm database, int albumId, boolean isAlbum);

  /**
   * Reports through Kotlin function callbacks: doOnComplete receives an Integer and doOnError
   * receives an ApiError.
   */
  void syncShares(MonumentApiClient apiClient, Realm database, ShareInfo shareInfo, kotlin.jvm.functions.Function1<? super Integer, Unit> doOnComplete, kotlin.jvm.functions.Function1<? super ApiError, Unit> doOnError);
}
