/*
 * Binds a fixed list position to a CheckedCallback so that one callback can serve many compound
 * buttons. Each checked change is forwarded with that position, the button and its new state.
 */
package listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {



	final int position;
	final CheckedCallback callback;

	public CheckedChangeListener(CheckedCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		callback.onPositionChecked(position, buttonView, isChecked);
	}

	public interface CheckedCallback {

		void onPositionChecked(int position, CompoundButton buttonView, boolean isChecked);
	}

}
