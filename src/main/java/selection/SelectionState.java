/*
 * Parcelable snapshot of two sorted sets of integer positions, the first and the last, so a
 * visibility tracker's record survives Android state saving. writeToParcel writes the first set
 * and then the last set as lists. The Parcel constructor reads them back in that same order and
 * rebuilds TreeSets, so the two reads must stay in step with the writes. CREATOR is the hook
 * Android uses to rebuild the object.
 */
package selection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.NavigableSet;
import java.util.TreeSet;

public final class SelectionState implements Parcelable {
    private NavigableSet<Integer> firstPositions = new TreeSet<>();
    private NavigableSet<Integer> lastPositions = new TreeSet<>();

    /**
     * Keeps the given sets themselves, not copies, so later changes made by the caller show in
     * this state until it is parceled.
     */
    SelectionState(NavigableSet<Integer> firstPositions, NavigableSet<Integer> lastPositions) {
        this.firstPositions = firstPositions;
        this.lastPositions = lastPositions;
    }

    private SelectionState(Parcel in) {
        LinkedList firstPositionsList = new LinkedList();
        LinkedList lastPositionsList = new LinkedList();
        in.readList(firstPositionsList, Integer.class.getClassLoader());
        in.readList(lastPositionsList, Integer.class.getClassLoader());
        // TreeSet sorts the values read back and drops duplicates.
        this.firstPositions = new TreeSet<>(firstPositionsList);
        this.lastPositions = new TreeSet<>(lastPositionsList);
    }

    public static final Creator<SelectionState> CREATOR = new Creator<SelectionState>() {
        @Override
        public SelectionState createFromParcel(Parcel in) {
            return new SelectionState(in);
        }

        @Override
        public SelectionState[] newArray(int size) {
            return new SelectionState[size];
        }
    };

    NavigableSet<Integer> getLastPositions() {
        return lastPositions;
    }

    NavigableSet<Integer> getFirstPositions() {
        return firstPositions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        LinkedList firstPositionsList = new LinkedList<>(firstPositions);
        LinkedList lastPositionsList = new LinkedList<>(lastPositions);
        dest.writeList(firstPositionsList);
        dest.writeList(lastPositionsList);
    }
}
