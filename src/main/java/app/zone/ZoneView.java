/*
 * Contract for a screen that lists FolderItem zones and can show one zone's details.
 */
package app.zone;

import java.util.List;

import app.base.view.BaseView;

public interface ZoneView extends BaseView {
	void showZones(List<FolderItem> zones);
	void showZoneDetails(FolderItem zone);
}
