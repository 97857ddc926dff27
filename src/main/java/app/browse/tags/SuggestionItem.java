/*
 * Wraps a plain text label as a MediaItem whose only non-null value is its name; icon, URI and
 * title are always reported as absent.
 */
package app.browse.tags;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vi.MediaItem;

public class SuggestionItem extends MediaItem {
	private final String label;

	public SuggestionItem(String label) {
		// The label is kept as given and returned unchanged by getName.
		this.label = label;
	}

	@Nullable
	@Override
	public Drawable getIcon() {
		return null;
	}

	@Nullable
	@Override
	public Uri getUri() {
		return null;
	}

	@Nullable
	@Override
	public String getTitle() {
		return null;
	}

	@NonNull
	@Override
	public String getName() {
		return label;
	}
}
