package app.binding;

import com.elmera.commons.database.model.Content;

import java.util.List;
import java.util.Set;

import app.contents.model.DateTimeInfo;
import app.contents.model.NamedItem;
import app.base.view.ActivityView;

/**
 * View contract the contents edit screen implements so logic can drive it without touching
 * widgets.
 */
public interface ContentsEditView extends ActivityView
{

	void showTags(boolean isSingle);

	/**
	 * With isSingle false the "various locations" state is shown instead of the location.
	 */
	void showLocation(NamedItem location, boolean isSingle);

	/**
	 * The caption text is filled in only when isSingle is true.
	 */
	void showCaption(String caption, boolean isSingle);

	void setSelectedTags(Set<String> tags);

	void showContents(List<? extends Content> items);

	/**
	 * With isSingle false the "various dates" state is shown instead of the date.
	 */
	void showDate(DateTimeInfo dateTimeInfo, boolean isSingle);

}
