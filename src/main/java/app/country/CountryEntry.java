/*
 * Holds one country's name and code with a running count and a set of selected ids, added to
 * through addSelection, and can travel in an Android Parcel. Equality and hashing use only the
 * country code, so hash-based collections treat entries with the same code as one. Two nested
 * comparators sort entries by name, ignoring case, or by count from highest to lowest.
 */
package app.country;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.CollectionUtils;

import com.elmera.commons.database.model.ContentLocation;

import place.PlaceInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class CountryEntry
		implements Parcelable {
	private final int           countryId;
	private       String        countryName;
	private       String        countryCode;
	private       int           count;
	/**
	 * Distinct ids passed to addSelection; because it is a HashSet, an id added twice is stored
	 * once.
	 */
	private final Set<Integer> selectedIds;

	public CountryEntry(PlaceInfo countryInfo) {
		this(0, countryInfo.getCountryName(), countryInfo.getCountryCode());
	}

	/**
	 * The count is added on every call, even when the id is already in selectedIds, so the total
	 * need not match the size of the set.
	 */
	public void addSelection(Integer countryId, int count) {
		this.selectedIds.add(countryId);
		this.count += count;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CountryEntry other = (CountryEntry) o;
		// Entries that share a code are equal even if their id, name or count differ; countryCode
		// must not be null here or in hashCode.
		return countryCode.equals(other.countryCode);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here must match the Parcel constructor exactly, because a Parcel reads
		// values back by position.
		dest.writeInt(countryId);
		dest.writeString(countryName);
		dest.writeString(countryCode);
		dest.writeInt(count);
		// The set is copied into an ArrayList for writeList, and the Parcel constructor rebuilds a
		// HashSet from it.
		dest.writeList(new ArrayList<>(selectedIds));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public CountryEntry(ContentLocation countryInfo) {
		this(0, countryInfo.getCountryName(), countryInfo.getCountryCode());
	}

	/**
	 * The count starts at 0, and the PlaceInfo and ContentLocation constructors pass 0 as
	 * countryId.
	 */
	public CountryEntry(int countryId, String countryName, String countryCode) {
		this.countryId     = countryId;
		this.countryName   = countryName;
		this.countryCode   = countryCode;
		this.selectedIds   = new HashSet<>();
	}

	protected CountryEntry(Parcel in) {
		countryId     = in.readInt();
		countryName   = in.readString();
		countryCode   = in.readString();
		count = in.readInt();
		ArrayList<Integer> ids = new ArrayList<>();
		in.readList(ids, Integer.class.getClassLoader());
		selectedIds = new HashSet<>(ids);
	}

	public String getCountryCode() {
		return countryCode;
	}

	public Integer[] getSelectedIds() {
		return CollectionUtils.toIntegerArray(selectedIds);
	}

	public String getCountryName() {
		return countryName;
	}

	public int getCount() {
		return count;
	}

	@Override
	public int hashCode() {
		return countryCode.hashCode();
	}

	public static final Creator<CountryEntry> CREATOR = new Creator<CountryEntry>() {
		@Override
		public CountryEntry createFromParcel(Parcel in) {
			return new CountryEntry(in);
		}

		@Override
		public CountryEntry[] newArray(int size) {
			return new CountryEntry[size];
		}
	};


	public static class NameComparator implements Comparator<CountryEntry> {


		@Override
		public int compare(CountryEntry lhs, CountryEntry rhs) {
			return lhs.getCountryName().compareToIgnoreCase(rhs.getCountryName());
		}
	}

	public static class CountDescComparator implements Comparator<CountryEntry> {


		@Override
		public int compare(CountryEntry lhs, CountryEntry rhs) {
			// The arguments are swapped to sort in descending order: with counts 5 and 3,
			// Integer.compare(3, 5) is -1, so the entry with 5 comes first.
			return Integer.compare(rhs.getCount(), lhs.getCount());
		}
	}

}
