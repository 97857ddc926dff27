/*
 * Binds a fixed position to a ClickCallback so that one callback can serve many views, and
 * forwards every click with that position and the clicked view.
 */
package listeners;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {


	final int position;

	final ClickCallback callback;

	public ClickHandler(ClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		callback.onPositionClick(position, v);
	}

	public interface ClickCallback {

		void onPositionClick(int position, View v);
	}

}
