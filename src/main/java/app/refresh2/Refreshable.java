/*
 * Single-method contract for objects whose state can be refreshed on demand.
 */
package app.refresh2;

public interface Refreshable {
	void refresh();
}
