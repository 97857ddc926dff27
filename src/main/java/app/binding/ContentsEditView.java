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

	void showProgress(boolean show);

	/**
	 * The show flag decides whether the group is displayed or hidden; the group value applies only
	 * when showing.
	 */
	void showContentGroup(NamedItem group, boolean show);

	/**
	 * The message is displayed only when show is true.
	 */
	void showMessage(String message, boolean show);

	void setSelectedTags(Set<String> tags);

	void showContents(List<? extends Content> items);

	/**
	 * The date and time item is displayed only when show is true.
	 */
	void showContentItem(DateTimeInfo item, boolean show);

}
