/*
 * Aggregates location ids and a running item count under one folder name. Equality and hash code
 * rest on the name alone, so two items with the same name but different locations are equal and
 * collapse to one in a set. Two comparators order items by name or by count.
 */
package app.zone;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.util2.CollectionUtils;

public final class FolderItem{

	private final Set<Integer> locationIds;

	private int count;

	private String name;

	public FolderItem(String name) {
		this.name = name;
		this.locationIds = new HashSet<>();
	}

	public void addLocation(Integer locationId, int count) {
		// The set ignores a repeated id, but the count is still added each time, so calling twice
		// with (5, 3) leaves one id and a count of 6.
		locationIds.add(locationId);
		this.count += count;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final FolderItem that = (FolderItem) o;
		return name.equals(that.name);
	}

	public Integer[] getLocationIds() {
		return CollectionUtils.toIntegerArray(locationIds);
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name);
	}

	public static class NameComparator implements Comparator<FolderItem> {
		@Override
		public int compare(FolderItem o1, FolderItem o2) {
			// Case-insensitive ascending order, so "Apple" and "apple" compare as equal.
			return o1.getName().compareToIgnoreCase(o2.getName());
		}
	}

	public static class CountComparator implements Comparator<FolderItem> {
		@Override
		public int compare(FolderItem o1, FolderItem o2) {
			// Arguments are swapped so larger counts sort first; Integer.compare avoids the
			// overflow that subtracting two counts could cause.
			return Integer.compare(o2.getCount(), o1.getCount());
		}
	}

}
