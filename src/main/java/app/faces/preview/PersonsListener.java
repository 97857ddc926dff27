/*
 * A single callback hands the screen the list of content items to display.
 */
package app.faces.preview;

import java.util.List;

import app.base.items.ContentItem;
import app.base.view.ActivityView;

/**
 * The face preview screen: the contents a face was found in.
 */
public interface PersonsListener extends ActivityView {
    void showContent(List<ContentItem> contents);
}
