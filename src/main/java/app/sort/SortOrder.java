/*
 * Sort keys; each one has an ascending and a descending form.
 */
package app.sort;

public enum SortOrder {
    NAME, NAME_DESC, COUNT, COUNT_DESC, DATE, DATE_DESC, MODIFIED_DATE, MODIFIED_DATE_DESC
}
