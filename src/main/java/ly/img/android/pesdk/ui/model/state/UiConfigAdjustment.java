/*
 * Holds the adjustment tool configuration as a parcelable setting with two lists: image options,
 * each pairing an integer id with an adjustment key and an icon source, and value options. The
 * no-argument constructor fills both lists with defaults, while the Parcel constructor restores
 * them in the order writeToParcel wrote them. The getters expose the live lists, and ConfigEvent
 * is the event type the base Settings class is parameterized with.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import adjustment.AdjustmentImages;
import adjustment.AdjustmentKeys;

import resources.DefaultResourceIds;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.utils.ParcelableObjectList;

import app.options.ImageOption;
import app.options.SliderSetting;
import app.options.ToggleOption;
import app.options.ValueOption;

public class UiConfigAdjustment extends Settings<UiConfigAdjustment.ConfigEvent> {
  public static final Parcelable.Creator<UiConfigAdjustment> CREATOR = new Parcelable.Creator<UiConfigAdjustment>() {
    @Override
    public UiConfigAdjustment createFromParcel(Parcel in) {
      return new UiConfigAdjustment(in);
    }

    @Override
    public UiConfigAdjustment[] newArray(int size) {
      return new UiConfigAdjustment[size];
    }
  };

  /**
   * Thirteen ImageOption entries by default, added in the sequence in the constructor; their
   * integer ids are not in ascending order.
   */
  private ParcelableObjectList<ImageOption> adjustmentTools;
  /**
   * By default holds one ToggleOption and two SliderSetting entries; the ValueOption element type
   * lets both kinds share the list.
   */
  private ParcelableObjectList<ValueOption> adjustmentSettings;

  public UiConfigAdjustment() {
    // Passes the event enum class to Settings, matching the ConfigEvent type parameter.
    super(ConfigEvent.class);

    adjustmentTools = new ParcelableObjectList<>();
    adjustmentTools.add(new ImageOption(14, AdjustmentKeys.brilliance,
        ImageSource.create(DefaultResourceIds.brilliance)));
    adjustmentTools.add(new ImageOption(7, AdjustmentKeys.brightness,
        ImageSource.create(AdjustmentImages.brightness)));
    adjustmentTools.add(new ImageOption(5, AdjustmentKeys.blacks,
        ImageSource.create(AdjustmentImages.blacks)));
    adjustmentTools.add(new ImageOption(6, AdjustmentKeys.highlights,
        ImageSource.create(AdjustmentImages.highlights)));
    adjustmentTools.add(new ImageOption(4, AdjustmentKeys.exposure,
        ImageSource.create(AdjustmentImages.exposure)));
    adjustmentTools.add(new ImageOption(11, AdjustmentKeys.sharpness,
        ImageSource.create(AdjustmentImages.sharpness)));
    adjustmentTools.add(new ImageOption(9, AdjustmentKeys.color,
        ImageSource.create(AdjustmentImages.color)));
    adjustmentTools.add(new ImageOption(10, AdjustmentKeys.saturation,
        ImageSource.create(AdjustmentImages.saturation)));
    adjustmentTools.add(new ImageOption(3, AdjustmentKeys.gamma,
        ImageSource.create(AdjustmentImages.gamma)));
    adjustmentTools.add(new ImageOption(12, AdjustmentKeys.clarity,
        ImageSource.create(AdjustmentImages.clarity)));
    adjustmentTools.add(new ImageOption(13, AdjustmentKeys.vignette,
        ImageSource.create(AdjustmentImages.vignette)));
    adjustmentTools.add(new ImageOption(8, AdjustmentKeys.shadows,
        ImageSource.create(AdjustmentImages.shadows)));
    adjustmentTools.add(new ImageOption(15, AdjustmentKeys.whites,
        ImageSource.create(AdjustmentImages.whites)));

    adjustmentSettings = new ParcelableObjectList<>();
    adjustmentSettings.add(new ToggleOption(1));
    adjustmentSettings.add(new SliderSetting(0, DefaultResourceIds.blur,
        false));
    adjustmentSettings.add(new SliderSetting(1,
        DefaultResourceIds.angle, false));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The base state is written first and the two lists after it; the Parcel constructor reads in
    // this same order, so adding or reordering a field means changing both methods together.
    super.writeToParcel(dest, flags);
    dest.writeList(adjustmentTools);
    dest.writeList(adjustmentSettings);
  }

  protected UiConfigAdjustment(Parcel in) {
    super(in);
    // Reads tools before settings to match the write order in writeToParcel; swapping these two
    // lines would load each list from the other's data.
    adjustmentTools = ParcelableObjectList.fromParcel(in, ImageOption.class.getClassLoader());
    adjustmentSettings = ParcelableObjectList.fromParcel(in, ValueOption.class.getClassLoader());
  }

  @Override
  public boolean isEmpty() {
    // Always reports non-empty, whether or not the lists hold entries.
    return false;
  }

  /**
   * Returns the held list itself, so changes made by the caller alter this configuration.
   */
  public ParcelableObjectList<ImageOption> getAdjustmentTools() {
    return adjustmentTools;
  }

  public ParcelableObjectList<ValueOption> getAdjustmentSettings() {
    return adjustmentSettings;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  enum ConfigEvent {
    CONFIG_DIRTY;
  }

}
