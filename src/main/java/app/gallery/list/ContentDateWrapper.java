/*
 * Immutable month and year pair with value equality, so equal pairs can serve as map keys or set
 * members.
 */
package app.gallery.list;

public final class ContentDateWrapper {
    private final int month;

    private final int year;

    public ContentDateWrapper(int month, int year) {
        this.month = month;
        this.year = year;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ContentDateWrapper)) {
            return false;
        } else {
            ContentDateWrapper that = (ContentDateWrapper) o;
            if (month != that.month) {
                return false;
            } else {
                return year == that.year;
            }
        }
    }

    public int hashCode() {
        // Combines both fields, so for example month 2 and year 10 give 2 * 31 + 10 = 72.
        return month * 31 + year;
    }

    public String toString() {
        return "ContentDateWrapper(month=" + month + ", year=" + year + ")";
    }

}
