/*
 * Adds the same spacing above and on both sides of each RecyclerView item, with none below, so the
 * gap between rows comes from each item's top offset.
 */
package app.volumes2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

public class VolumeSpacingDecoration extends RecyclerView.ItemDecoration {
	
	private final int spacing;
	
	
	public VolumeSpacingDecoration(Context context) {
		this(context.getResources().getDimensionPixelOffset(R.dimen.volume_spacing));
	}
	
	public VolumeSpacingDecoration(int spacing) {
		this.spacing = spacing;
	}
	
	
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = outRect.right = outRect.top = spacing;
		outRect.bottom = 0;
	}
	
}
