/*
 * Presenter for a PersonsView that also exposes a retry action.
 */
package app.persons;

import app.base.view.ViewSource;

public interface ListPresenter extends ViewSource<PersonsView> {
	void retry();
}
