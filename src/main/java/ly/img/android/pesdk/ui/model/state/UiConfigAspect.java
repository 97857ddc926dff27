/*
 * Keeps the crop aspect configuration: a filter list of crop options and a ToolVisibility mode.
 * Defaults come from the no-argument constructor. Parcelling writes the list and then the mode's
 * ordinal, and the Parcel constructor reads them back in that order.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

import app.options.AspectPairOption;
import app.options.CropResetOption;
import app.options.FreeCropOption;

import app.res2.ImageIds;
import app.res2.StringIds;

import lists.FilterList;

public class UiConfigAspect extends Settings<UiConfigAspect.ConfigEvent> {
  public static final Parcelable.Creator<UiConfigAspect> CREATOR = new Parcelable.Creator<UiConfigAspect>() {
    @Override
    public UiConfigAspect createFromParcel(Parcel in) {
      return new UiConfigAspect(in);
    }

    @Override
    public UiConfigAspect[] newArray(int size) {
      return new UiConfigAspect[size];
    }
  };
  /**
   * Starts at SHOW_TOOL_WHEN_CROP_UNMATCHED; no method here changes it, and only the Parcel
   * constructor replaces it.
   */
  private ToolVisibility toolVisibility = ToolVisibility.SHOW_TOOL_WHEN_CROP_UNMATCHED;
  private FilterList<FreeCropOption> aspectOptions;

  public UiConfigAspect() {
    super(ConfigEvent.class);
    // Six entries by default: a reset option, two single crop options, then three AspectPairOption
    // entries that each group two FreeCropOption keys.
    aspectOptions = new FilterList<FreeCropOption>();
    aspectOptions.add(new CropResetOption());
    aspectOptions.add(new FreeCropOption("imgly_crop_free", StringIds.titleText,
        ImageSource.create(ImageIds.primaryIcon)));
    aspectOptions.add(new FreeCropOption("imgly_crop_1_1", com.elmera.android.R.string.imgly_crop_square));
    aspectOptions.add(new AspectPairOption(
        new FreeCropOption("imgly_crop_16_9"),
        new FreeCropOption("imgly_crop_9_16")));
    aspectOptions.add(new AspectPairOption(
        new FreeCropOption("imgly_crop_4_3"),
        new FreeCropOption("imgly_crop_3_4")));
    aspectOptions.add(new AspectPairOption(
        new FreeCropOption("imgly_crop_3_2"),
        new FreeCropOption("imgly_crop_2_3")));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeList(aspectOptions);
    // Stored as an ordinal, so the parcel depends on the declaration order of the ToolVisibility
    // constants; for example SHOW_TOOL_WHEN_CROP_UNMATCHED is written as 1.
    dest.writeInt(toolVisibility.ordinal());
  }

  protected UiConfigAspect(Parcel in) {
    super(in);
    aspectOptions = FilterList.fromParcel(in, FreeCropOption.class.getClassLoader());
    int toolVisibilityPos = in.readInt();
    // Indexes values() with the int read back; a value outside 0 to 2 throws
    // ArrayIndexOutOfBoundsException.
    toolVisibility = ToolVisibility.values()[toolVisibilityPos];
  }

  @Override
  public boolean isEmpty() {
    // Always false, whatever the option list holds.
    return false;
  }

  public FilterList<FreeCropOption> getAspectOptions() {
    return aspectOptions;
  }

  public ToolVisibility getToolVisibility() {
    return toolVisibility;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  enum ConfigEvent {
    CONFIG_DIRTY;
  }

  public enum ToolVisibility {
    SHOW_TOOL_NEVER, SHOW_TOOL_WHEN_CROP_UNMATCHED, SHOW_TOOL_ALWAYS;
  }
}
