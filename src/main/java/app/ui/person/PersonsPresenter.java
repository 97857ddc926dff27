/*
 * Connects a person's content screen to the local Realm database and the remote API. attachView
 * takes the selected ids from the view and creates two value observers, and loadPersonContent
 * hands both to the data source, which pushes content states and daily changes back through them;
 * detachView stops the source and disposes them. attachView must therefore run before
 * loadPersonContent, detachView or any method reading the selection. Delete and unlink requests
 * check connectivity first, run on the io scheduler, deliver results on the background executor
 * scheduler, and reach the view only while it is attached.
 */
package app.ui.person;

import com.elmera.android.R;
import com.elmera.app.ui.main.browse.persons.content.PersonContentView;
import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.model.content.ContentDeleteResponse;
import com.elmera.commons.model.person.DeleteContentInPersonResponse;

import api.ApiService;
import app.base.view.RealmPresenter;
import app.util2.CollectionUtils;
import executors.BackgroundExecutor;
import okhttp3.ResponseBody;
import app.base.items.ContentItem;
import app.base.items.ContentObservables;
import app.base.items.ContentsState;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import app.util.MonumentApiClient;
import app.util.ContentDeleter;
import app.util.ContentSelection;
import app.util.CurrentUser;
import app.util.DeletePermissions;
import app.util.ValueObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * PersonsPresenter handles updates/transfer between data source and view
 */
public class PersonsPresenter extends RealmPresenter<PersonContentView> implements PersonsView {

    private final FaceContentProcessor dataSource;
    private final MonumentApiClient apiClient;
    private final ContentObservables viewModel;
    /**
     * Assigned from the view in attachView and null before that, so unlinkFace, deleteContent and
     * onScrollToTop expect the view to have been attached once.
     */
    private Set<Integer> selectedIds;
    private ValueObserver<ContentsState> personsObserver;
    private ValueObserver<DailyDataHolder.DailyUpdateChange> dailyDataObserver;
    /**
     * Replaced by each content state the persons observer receives; onItemClick looks up positions
     * in it and getItemCount reports its size.
     */
    private List<ContentItem> items = new ArrayList<>();

    public PersonsPresenter(MonumentApiClient apiClient, FaceContentProcessor dataSource, ContentObservables viewModel) {
        this.apiClient = apiClient;
        this.dataSource = dataSource;
        this.viewModel = viewModel;
    }

    @Override
    public void onItemClick(ContentItem item) {
        if (isViewAttached()) {
            PersonContentView view = getView();
            // Opens the whole latest list at the position of the clicked item, found with indexOf
            // in the current items.
            view.openItem(items, items.indexOf(item));
        }
    }

    public void deleteFace(final Person person) {
        // When offline no request is sent; the view is told only if it is still attached.
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) return;

            getView().showNoConnection();
            return;
        }

        ApiService apiService = apiClient.getAddressStore().getService();
        // Deletes exactly one person by wrapping its id in a one-element list.
        apiService.deletePersons(Collections.singletonList(person.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(BackgroundExecutor.scheduler())
                .subscribeWith(new ResultCallback<ResponseBody>() {

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) return;
                        getView().showApiError(error);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (!isViewAttached()) return;

                        // Notifies the view before showing the confirmation toast.
                        getView().onFaceDeleted();
                        getView().showToast(R.string.delete_face_toast_message);
                    }
                });
    }

    public void unlinkFace(final Person person) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) return;

            getView().showNoConnection();
            return;
        }

        ApiService apiService = apiClient.getAddressStore().getService();
        // Sends the current selection as a fresh list, so later changes to the selection set do
        // not alter this request.
        apiService.deleteContentInPerson(person.getId(), new ArrayList<>(selectedIds))
                .subscribeOn(Schedulers.io())
                .observeOn(BackgroundExecutor.scheduler())
                .subscribeWith(new ResultCallback<DeleteContentInPersonResponse>() {
                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) return;
                        getView().showApiError(error);
                    }

                    @Override
                    public void onSuccess(DeleteContentInPersonResponse response) {
                        if (!isViewAttached()) return;

                        getView().exitSelectionMode();
                        getView().showToast(R.string.unlink_face_toast_message);
                    }
                });
    }

    @Override
    public void onRefreshRequested() {
        if (isViewAttached()) {
            // Hands the selection to the view as an integer array.
            getView().handleSelection(CollectionUtils.toIntegerArray(selectedIds));
        }
    }

    @Override
    public boolean hasVisibleFace(int id) {
        // Only faces of this person that are not deleted and have status 0 are checked.
        for (Face face : getRealm().where(Face.class).equalTo("is_deleted", false)
                .equalTo("person_id", id).equalTo("status", 0).findAll()) {
            // Counts content that is visible and owned by one of the users to display; the first
            // face with a count above zero ends the search with true, and no matching face at all
            // gives false.
            long contentCount = face.getContent().where().equalTo("visible", true).in("user_id", CurrentUser.getUsersToDisplay()).count();
            if (contentCount > 0) return true;
        }

        return false;
    }

    @Override
    public void showPerson(Person person) {
        if (!isViewAttached()) return;

        getView().showPerson(person);
    }

    @Override
    public void onDataChanged() {
        // Nothing is shown when the selection is null or empty.
        if (!CollectionUtils.isEmpty(selectedIds)) {
            if (!isViewAttached()) return;
            getView().showSelectedContent(new ArrayList<>(selectedIds));
        }
    }

    @Override
    public void onScrollToTop() {
        if (isViewAttached()) {
            getView().showSelectedCount(selectedIds.size());
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        dataSource.stop();

        // Both observers are dereferenced here, so attachView must have run first; already
        // disposed observers are left alone.
        if (!personsObserver.isDisposed()) personsObserver.dispose();
        if (!dailyDataObserver.isDisposed()) dailyDataObserver.dispose();
    }

    @Override
    public void onSelectionCleared() {
        if (!CollectionUtils.isEmpty(selectedIds)) {
            if (!isViewAttached()) return;
            getView().showSelectedContentOptions(new ArrayList<>(selectedIds));
        }
    }

    @Override
    public void onPhotoSelected() {
        if (isViewAttached()) {
            getView().clearSelection();
            getView().exitSelectionMode();
        }
    }

    @Override
    public void attachView(PersonContentView view) {
        super.attachView(view);

        // The selection is read from the view on each attach, replacing any earlier set.
        selectedIds = view.getSelectedIds();

        // Observers survive while they are still live; after detachView disposes them, the next
        // attach builds new ones.
        if (personsObserver == null || personsObserver.isDisposed()) {
            personsObserver = createPersonsObserver();
        }

        if (dailyDataObserver == null || dailyDataObserver.isDisposed()) {
            dailyDataObserver = createDailyDataObserver();
        }
    }

    public void deleteContent() {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) return;

            getView().showNoConnection();
            return;
        }

        // Copied once so the request and both callbacks work on the same ids even if the selection
        // changes meanwhile.
        final List<Integer> ids = new ArrayList<>(selectedIds);
        ApiService apiService = apiClient.getAddressStore().getService();
        apiService.deleteContents(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(BackgroundExecutor.scheduler())
                .subscribeWith(new ResultCallback<ContentDeleteResponse>() {
                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) return;

                        // an unparsable response still removes the contents locally
                        if (error.getErrorType() == ApiError.ErrorType.PARSE_JSON_EXCEPTION) {
                            // With no parsed response there is no deletedAt value, so 0 is passed
                            // instead and no error is shown.
                            ContentDeleter.deleteContents(getRealm(), ids, 0);
                        } else {
                            // Any other error type leaves local data untouched.
                            getView().showApiError(error);
                        }
                    }

                    @Override
                    public void onSuccess(ContentDeleteResponse response) {
                        if (!isViewAttached()) return;

                        getView().exitSelectionMode();
                        // Selection mode is left first, then the ids are removed locally with the
                        // deletedAt value from the response.
                        ContentDeleter.deleteContents(getRealm(), ids, response.getDeletedAt());
                    }
                });
    }

    public Person findPerson(int personId) {
        // Returns null when no person has this id.
        return getRealm().where(Person.class).equalTo("id", personId).findFirst();
    }

    private ValueObserver<DailyDataHolder.DailyUpdateChange> createDailyDataObserver() {
        return new ValueObserver<DailyDataHolder.DailyUpdateChange>() {
            @Override
            public void onValue(DailyDataHolder.DailyUpdateChange change) {
                // Daily changes are dropped while no view is attached.
                if (isViewAttached()) getView().applyDailyChange(change);
            }
        };
    }

    private ValueObserver<ContentsState> createPersonsObserver() {
        return new ValueObserver<ContentsState>() {
            @Override
            public void onValue(ContentsState daily) {
                // Stored before the attach check so getItems and getItemCount stay current even
                // without a view.
                items = daily.getDailyData();
                if (!isViewAttached()) return;

                // Contents are shown only when the view model's isEmpty flag is false.
                if (!viewModel.isEmpty.get()) {
                    getView().showContents(daily);
                }
            }
        };
    }

    @Override
    public boolean onItemLongClick(ContentItem subject) {
        // Returning false leaves long clicks unhandled here.
        return false;
    }

    public boolean canDeleteSelected() {
        // Delegates to the delete permission helper with the current selection.
        return DeletePermissions.canDeleteSelection(getRealm(), selectedIds);
    }

    public boolean canUnlinkSelected() {
        // True only when the helper finds owned content in the selection.
        return ContentSelection.containsOwnedContentForDelete(getRealm(), selectedIds);
    }

    public void loadPersonContent(Person person) {
        // Starts loading by person id with the observers created in attachView, which therefore
        // must precede this call.
        dataSource.start(person.getId(), personsObserver, dailyDataObserver);
    }

    public List<ContentItem> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }
}
