package app.content3;

import model.AlbumUser;
import app.network.error.ApiError;
import app.util.MonumentApiClient;

import io.realm.Realm;

import java.util.List;

import kotlin.Unit;

/**
 * Every query takes the database to read from, so callers choose which database instance the data
 * comes from.
 */
public interface ItemRepository {

  boolean isItemCached(Realm database, int albumId);

  boolean isItemPinned(Realm database, int albumId);

  List<AlbumUser> loadItems(Realm database, int albumId);

  List<AlbumUser> loadItemsFiltered(Realm database, int albumId, boolean filterShared);

  List<String> getItemNames(Realm database, int albumId, boolean filterShared);

  /**
   * Results and failures go to the two callbacks instead of being returned.
   */
  void syncItems(MonumentApiClient apiClient, Realm database, ShareInfo shareInfo, kotlin.jvm.functions.Function1<? super Integer, Unit> doOnComplete, kotlin.jvm.functions.Function1<? super ApiError, Unit> doOnError);
}
