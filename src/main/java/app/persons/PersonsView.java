/*
 * Activity view that shows a list of names and performs a retry.
 */
package app.persons;

import app.base.view.ActivityView;

import java.util.List;

public interface PersonsView extends ActivityView {
	void showNames(List<String> names);

	void retry();
}
