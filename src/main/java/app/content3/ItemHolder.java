/*
 * Contract for an object that exposes and replaces a list of AlbumUser entries.
 */
package app.content3;

import model.AlbumUser;

import java.util.List;

public interface ItemHolder {
  List<AlbumUser> getItems();

  void setItems(List<AlbumUser> items);
}
