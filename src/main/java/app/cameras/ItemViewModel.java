/*
 * Turns a camera record into display fields plus photo and video counts for a list row, and
 * supplies two orderings for sorting rows. The Camera constructor copies the record and maps its
 * numeric type to a label key. The five-argument constructor takes the label as given and leaves
 * type and both counts at zero until the setters change them.
 */
package app.cameras;

import com.elmera.commons.database.model.Camera;

import java.util.Comparator;

public class ItemViewModel {

  private String make;
  private String model;
  private String displayName;
  private String typeLabel;
  private int type;
  private int photoCount;
  private int videoCount;
  private int cameraId;

  /**
   * Type stays 0 here, so getTypeLabel returns the label passed in rather than one derived from a
   * type.
   */
  public ItemViewModel(int cameraId, String make, String model, String displayName, String typeLabel) {
    this.cameraId = cameraId;
    this.make = make;
    this.model = model;
    this.displayName = displayName;
    this.typeLabel = typeLabel;
  }

  public ItemViewModel(Camera camera) {
    this.cameraId = camera.getId();
    this.make = camera.getMake();
    this.model = camera.getModel();
    this.displayName = camera.getDisplayName();
    type = camera.getType();
    typeLabel = typeLabelFor(type);
    photoCount = camera.getPhotoCount();
    videoCount = camera.getVideoCount();
  }

  /**
   * Codes 1 to 6 map to fixed label strings; any other code, including 0, gives "unknown".
   */
  private String typeLabelFor(int type) {
    switch (type) {
      case 1:
        return "smartphone";
      case 2:
        return "tablet";
      case 3:
        return "compact_camera";
      case 4:
        return "action_cam";
      case 5:
        return "dslr";
      case 6:
        return "video_camera";
      default:
        return "unknown";
    }
  }

  public String getTypeLabel() {
    return typeLabel;
  }

  public String getDisplayName() {
    return displayName;
  }

  public int getCameraId() {
    return cameraId;
  }

  public int getPhotoCount() {
    return photoCount;
  }

  /**
   * The sum of both counts that TotalCountComparator sorts on, e.g. 3 photos and 2 videos give 5.
   */
  public int getTotalCount() {
    return photoCount + videoCount;
  }

  public int getVideoCount() {
    return videoCount;
  }

  public void setPhotoCount(int photoCount) {
    this.photoCount = photoCount;
  }

  public void setVideoCount(int videoCount) {
    this.videoCount = videoCount;
  }

  public static class TotalCountComparator implements Comparator<ItemViewModel> {

    @Override
    public int compare(ItemViewModel left, ItemViewModel right) {
      // The arguments are swapped, so larger totals sort first.
      return Integer.compare(right.getTotalCount(), left.getTotalCount());
    }
  }

  public static class NameComparator implements Comparator<ItemViewModel> {

    @Override
    public int compare(ItemViewModel left, ItemViewModel right) {
      // Ascending order that ignores case, so "canon" and "Canon" compare equal.
      return left.getDisplayName().compareToIgnoreCase(right.getDisplayName());
    }
  }


}
