/*
 * Presenter contract for the photo grid. It combines item click actions, main-screen callbacks and
 * count updates with selection toggling and layout mode.
 */
package app.photos;

import actions.ActionHandler;
import app.base.items.ContentItem;
import app.base.view.ViewSource;

import com.elmera.app.ui.main.MainListener;

public interface ContentProcessView extends ViewSource<ContentGridView>, ActionHandler<ContentItem>, MainListener, SelectionCountListener {

    boolean isSelectionEnabled();

    void setLayoutMode(int layoutMode);

    void showSelection();

    void hideSelection();
}
