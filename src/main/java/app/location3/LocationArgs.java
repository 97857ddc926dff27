/*
 * Parcelable holder for a chosen location's id and five text fields, passed between screens as an
 * Intent extra under the key ARGS. It can be built from a LocationItem, from raw values, or from a
 * NamedItem.
 */
package app.location3;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.contents.model.LocationInfoV1;

import app.contents.model.NamedItem;

public final class LocationArgs implements Parcelable {
  private static final String ARGS = "ARGS";

  public int id;
  public String title;
  public String subtitle;
  public String address;
  public String city;
  public String country;

  private LocationArgs() {
  }

  /**
   * Arguments are positional, so the name becomes title, address becomes subtitle, city becomes
   * address, region becomes city, and country stays country.
   */
  public LocationArgs(LocationItem item) {
    this(item.getId(), item.getName(), item.getAddress(), item.getCity(),
      item.getRegion(), item.getCountry());
  }

  public LocationArgs(int id, String title, String subtitle, String address, String city,
      String country) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.address = address;
    this.city = city;
    this.country = country;
  }

  /**
   * Only a LocationInfoV1 fills the fields. For any other NamedItem, id stays 0 and every string
   * stays null.
   */
  public LocationArgs(NamedItem namedItem) {
    if (namedItem instanceof LocationInfoV1) {
      LocationInfoV1 location = (LocationInfoV1) namedItem;
      id = location.getId();
      title = location.getPlaceName();
      subtitle = location.getCityName();
      address = location.getZoneName();
      city = location.getZoneShortName();
      country = location.getCountryName();
    }
  }

  /**
   * Returns an empty instance only when data is null. An intent without the ARGS extra makes
   * getParcelableExtra return null, and that null is returned.
   */
  public static LocationArgs fromIntent(Intent data) {
    LocationArgs args = new LocationArgs();
    if (data != null) {
      args = data.getParcelableExtra(ARGS);
    }
    return args;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order here must match the read order in the Parcel constructor, or fields will be
   * swapped on unparceling.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.title);
    dest.writeString(this.subtitle);
    dest.writeString(this.address);
    dest.writeString(this.city);
    dest.writeString(this.country);
  }

  private LocationArgs(Parcel in) {
    this.id = in.readInt();
    this.title = in.readString();
    this.subtitle = in.readString();
    this.address = in.readString();
    this.city = in.readString();
    this.country = in.readString();
  }

  /**
   * Parcelable requires this CREATOR field to rebuild instances and arrays from a Parcel.
   */
  public static final Creator<LocationArgs> CREATOR = new Creator<LocationArgs>() {
    @Override public LocationArgs createFromParcel(Parcel source) {
      return new LocationArgs(source);
    }

    @Override public LocationArgs[] newArray(int size) {
      return new LocationArgs[size];
    }
  };
}
