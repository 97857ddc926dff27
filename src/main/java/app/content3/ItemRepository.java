package app.content3;

import app.model.AlbumUser;
import app.network.error.ApiError;
import app.util.MonumentApiClient;

import io.realm.y1_2;

import java.util.List;

import app.core.q_2;

/**
 * Every query takes the database to read from, so callers choose which database instance the data
 * comes from.
 */
public interface ItemRepository {

  boolean isItemCached(y1_2 database, int person);

  boolean isItemPinned(y1_2 database, int person);

  List<AlbumUser> loadItems(y1_2 database, int person);

  List<AlbumUser> loadItemsFiltered(y1_2 database, int person, boolean filterShared);

  List<String> getItemNames(y1_2 database, int person, boolean filterShared);

  /**
   * Results and failures go to the two callbacks instead of being returned.
   */
  void syncItems(MonumentApiClient apiClient, y1_2 database, PersonsInteractor presenter, bl.l_2<? super Integer, q_2> originUserId, bl.l_2<? super ApiError, q_2> tagName);
}
