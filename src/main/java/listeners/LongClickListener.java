/*
 * Binds a fixed position to a LongClickHandler. onLongClick returns the handler's answer, which
 * Android reads as whether the long click was consumed.
 */
package listeners;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
	
	final LongClickHandler callback;
	final int position;

	public LongClickListener(LongClickHandler callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		return callback.onPositionLongClick(position, v);
	}

	public interface LongClickHandler {
		
		boolean onPositionLongClick(int position, View v);
	}
}
