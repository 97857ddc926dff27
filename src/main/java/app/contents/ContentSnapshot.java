/*
 * Mutable value holding two timestamps, a revision and a count. equals compares all four fields,
 * and hashCode mixes them with the usual multiplier of 31. The fields can change after
 * construction, so changing one while the object sits in a hash-based collection changes its hash
 * there.
 */
package app.contents;

public class ContentSnapshot {
    private long updatedAt;
    private long createdAt;
    private int revision;
    private int count;

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getRevision() {
        return revision;
    }

    public int getCount() {
        return count;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentSnapshot that = (ContentSnapshot) o;
        if (revision != that.revision) return false;
        if (count != that.count) return false;
        if (createdAt != that.createdAt) return false;
        return updatedAt == that.updatedAt;
    }

    @Override public int hashCode() {
        int result = revision;
        result = 31 * result + count;
        // Folds the long into an int by XOR-ing its high half into the low half. For createdAt =
        // 4294967301 (2^32 + 5), the shift gives 1, the XOR gives 2^32 + 4, and the cast keeps 4.
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        return result;
    }
}
