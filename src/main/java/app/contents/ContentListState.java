/*
 * Holds a list of contents and a position for a content list. The list is final and returned
 * directly, so callers fill and clear it in place. The position starts at 0.
 */
package app.contents;

import com.elmera.commons.database.model.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentListState {

    private final List<Content> contents = new ArrayList<>();
    private int position;

    public List<Content> getContents() {
        return contents;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
