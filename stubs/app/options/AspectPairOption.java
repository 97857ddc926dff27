// Stand-in for the photo editor SDK's crop option that pairs a landscape aspect with its portrait counterpart;
// clicking the selected pair flips between the two.
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectPairOption extends FreeCropOption implements IdCollection<FreeCropOption> {
    public static final Parcelable.Creator<AspectPairOption> CREATOR = new Parcelable.Creator<AspectPairOption>() {
        @Override
        public AspectPairOption createFromParcel(Parcel parcel) {
            return new AspectPairOption(parcel);
        }

        @Override
        public AspectPairOption[] newArray(int size) {
            return new AspectPairOption[size];
        }
    };
    private final FreeCropOption first;
    private final FreeCropOption second;
    private boolean flipped = false;

    public AspectPairOption(FreeCropOption first, FreeCropOption second) {
        super(first.getId());
        this.first = first;
        this.second = second;
    }

    protected AspectPairOption(Parcel parcel) {
        super(parcel);
        first = parcel.readParcelable(FreeCropOption.class.getClassLoader());
        second = parcel.readParcelable(FreeCropOption.class.getClassLoader());
        flipped = parcel.readByte() != 0;
    }

    public FreeCropOption getCurrentOption() {
        return flipped ? second : first;
    }

    public void flip() {
        flipped = !flipped;
    }

    @Override
    public String getId() {
        return getCurrentOption().getId();
    }

    @Override
    public <T extends config.Config> T resolveById(accessors.Accessor<T> finder) {
        return getCurrentOption().resolveById(finder);
    }

    @Override
    public void addId(String id) {
        flipped = second.getId().equals(id);
    }

    @Override
    public java.util.Set<String> getIds() {
        java.util.Set<String> ids = new java.util.HashSet<>();
        ids.add(first.getId());
        ids.add(second.getId());
        return ids;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(first, flags);
        parcel.writeParcelable(second, flags);
        parcel.writeByte((byte) (flipped ? 1 : 0));
    }
}
