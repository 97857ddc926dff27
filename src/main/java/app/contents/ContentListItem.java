/*
 * Wraps one row of a content list as exactly one of three forms, chosen by the constructor: a
 * content item, a snapshot, or a placeholder with neither. Equality and hashing cover all three
 * fields. So two placeholders are equal, and content rows compare by the wrapped object's own
 * equals.
 */
package app.contents;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.base.items.ContentItem;

public class ContentListItem {
    @Nullable private ContentItem content;
    @Nullable private ContentSnapshot snapshot;
    /**
     * Set only by the no-argument constructor; the other two leave it false.
     */
    private boolean placeholder;

    public ContentListItem(@NonNull ContentSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public ContentListItem(@NonNull ContentItem content) {
        this.content = content;
    }

    public ContentListItem() {
        this.placeholder = true;
    }

    @Nullable
    public ContentSnapshot getSnapshot() {
        return snapshot;
    }

    @Nullable
    public ContentItem getContent() {
        return content;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    /**
     * False for content rows and placeholders, since only the snapshot constructor fills this
     * field.
     */
    public boolean hasSnapshot() {
        return snapshot != null;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentListItem that = (ContentListItem) o;
        if (placeholder != that.placeholder) return false;
        if (!Objects.equals(content, that.content)) return false;
        return Objects.equals(snapshot, that.snapshot);
    }

    @Override public int hashCode() {
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + (snapshot != null ? snapshot.hashCode() : 0);
        result = 31 * result + (placeholder ? 1 : 0);
        return result;
    }
}
