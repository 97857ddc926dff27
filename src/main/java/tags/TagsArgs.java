/*
 * Carries two string lists through an Intent extra as a Parcelable, copying them in and writing
 * them out in a fixed order.
 */
package tags;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of the contents being edited, passed to the tag editor and back under "ARGS": the tags
 * as edited and the ones the editor started from, so the caller can tell what was removed.
 */
public final class TagsArgs implements Parcelable {
    private final ArrayList<String> tags;
    private final ArrayList<String> originalTags;

    public TagsArgs(List<String> tags) {
        // When the editor starts, both lists hold the same tags; the copies made below keep them
        // separate.
        this(tags, tags);
    }

    public TagsArgs(List<String> tags, List<String> originalTags) {
        this.tags = new ArrayList<>(tags);
        this.originalTags = new ArrayList<>(originalTags);
    }

    @Nullable
    public static TagsArgs fromIntent(@Nullable Intent intent) {
        // A null intent or a missing "ARGS" extra yields null.
        return intent != null ? intent.getParcelableExtra("ARGS") : null;
    }

    /**
     * Returns the held list itself, so changes made through it change what gets parceled.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<String> getOriginalTags() {
        return originalTags;
    }

    /**
     * Reads in the order writeToParcel writes, tags first and then the original tags; changing the
     * order on either side swaps the lists.
     */
    private TagsArgs(Parcel in) {
        tags = in.createStringArrayList();
        originalTags = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tags);
        dest.writeStringList(originalTags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagsArgs> CREATOR = new Creator<TagsArgs>() {
        @Override
        public TagsArgs createFromParcel(Parcel in) {
            return new TagsArgs(in);
        }

        @Override
        public TagsArgs[] newArray(int size) {
            return new TagsArgs[size];
        }
    };
}
