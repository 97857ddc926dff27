/*
 * Declares how the surprise screen receives the picked contents it pages through.
 */
package surprise;

import com.elmera.commons.database.model.Content;

import java.util.List;

import app.base.view.ActivityView;

/**
 * The surprise screen: a random pick of the displayed users' contents, one a page.
 */
public interface SurpriseView extends ActivityView {
    void showContents(List<Content> contents);
}
