/*
 * Declares the callbacks that drive PersonContentActivity, plus two defaults built on
 * ActivityView. showApiError hands the error to the inherited showResult, and showToast shows a
 * short toast from a string resource on getActivity().
 */
package com.elmera.app.ui.main.browse.persons.content;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.commons.database.model.Person;

import java.util.List;
import java.util.Set;

import app.base.items.ContentItem;
import app.base.items.ContentsState;
import app.base.view.ActivityView;
import app.network.error.ApiError;

/**
 * A person's screen: the contents the person was found in, with the selection's actions and the
 * person's own (rename, confirm faces, delete).
 */
public interface PersonContentView extends ActivityView {
    Set<Integer> getSelectedIds();

    void showContents(ContentsState contents);

    void applyDailyChange(DailyDataHolder.DailyUpdateChange change);

    void openItem(List<ContentItem> items, int index);

    void showPerson(Person person);

    void onFaceDeleted();

    void exitSelectionMode();

    void clearSelection();

    void handleSelection(Integer[] selectedIds);

    void showSelectedContent(List<Integer> selectedIds);

    void showSelectedCount(int count);

    void showSelectedContentOptions(List<Integer> selectedIds);

    /**
     * API errors go through ActivityView's general result display rather than a view of their own.
     */
    default void showApiError(ApiError error) {
        showResult(error);
    }

    /**
     * Needs getActivity() to return a live context when it is called.
     */
    default void showToast(@StringRes int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
