/*
 * Holds the filter tool's option list as a parcelable setting. The list starts empty, is parcelled
 * after the base state and is restored in that same order, and replaceFilters swaps its contents.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.manager.Settings;

import app.options.KeyedOption;

import lists.FilterList;

public class UiConfigFilter extends Settings<UiConfigFilter.ConfigEvent> {
  public static final Parcelable.Creator<UiConfigFilter> CREATOR = new Parcelable.Creator<UiConfigFilter>() {
    @Override
    public UiConfigFilter createFromParcel(Parcel in) {
      return new UiConfigFilter(in);
    }

    @Override
    public UiConfigFilter[] newArray(int size) {
      return new UiConfigFilter[size];
    }
  };
  /**
   * Empty until replaceFilters fills it or the Parcel constructor replaces it.
   */
  private FilterList<KeyedOption> filters = new FilterList<>();

  public UiConfigFilter() {
    super(ConfigEvent.class);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeList(filters);
  }

  protected UiConfigFilter(Parcel in) {
    super(in);
    // Unlike replaceFilters, this assigns a new FilterList object to the field.
    filters = FilterList.fromParcel(in, KeyedOption.class.getClassLoader());
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  public FilterList<KeyedOption> getFilters() {
    return filters;
  }

  public void replaceFilters(ArrayList<KeyedOption> filters) {
    // Calls setAll on the existing list instead of assigning a new one, so a list obtained earlier
    // from getFilters stays the object this field holds.
    this.filters.setAll(filters);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  enum ConfigEvent {
    CONFIG_DIRTY;
  }


}
