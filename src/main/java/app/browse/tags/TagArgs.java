/*
 * Carries lists of selected and excluded tag strings between Android components as a Parcelable,
 * read from an intent's "ARGS" extra. writeToParcel writes the selected list before the excluded
 * list, and the Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package app.browse.tags;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TagArgs implements Parcelable{
	public static final Creator<TagArgs> CREATOR = new Creator<TagArgs>() {
		@Override
		public TagArgs createFromParcel(Parcel in) {
			return new TagArgs(in);
		}

		@Override
		public TagArgs[] newArray(int size) {
			return new TagArgs[size];
		}
	};
	public ArrayList<String> selectedTags;
	public ArrayList<String> excludedTags;

	public static TagArgs fromIntent(Intent intent) {
		TagArgs tagArgs = new TagArgs();
		if (intent != null) {
			// With an intent, the default instance is replaced by whatever the ARGS extra holds,
			// which is null when the intent has no such extra; without an intent, an instance with
			// both lists null is returned.
			tagArgs = intent.getParcelableExtra("ARGS");
		}
		return tagArgs;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as a marker that createStringArrayList reads back as null, so an
		// instance built with the one-argument constructor round-trips with excludedTags still
		// null.
		dest.writeStringList(selectedTags);
		dest.writeStringList(excludedTags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	private TagArgs() {}

	/**
	 * Leaves excludedTags null.
	 */
	public TagArgs(ArrayList<String> selectedTags){
		this.selectedTags = selectedTags;
	}

	public TagArgs(ArrayList<String> selectedTags, ArrayList<String> excludedTags){
		this.selectedTags = selectedTags;
		this.excludedTags = excludedTags;
	}

	private TagArgs(Parcel in) {
		selectedTags = in.createStringArrayList();
		excludedTags = in.createStringArrayList();
	}

}
