/*
 * Drives the face-editing screen for one person: it loads the person's faces from Realm, tracks
 * which faces the user accepts or rejects, and sends merge or update requests to the server. The
 * shared state is two id lists. selectFace fills selectedFaceIds while faces load, onItemClick
 * moves ids between the two lists, and savePerson and mergePerson read them when building
 * requests. Network calls run on the io scheduler and report on the main thread, and each network
 * callback checks that the view is still attached.
 */
package app.person.edit;

import com.elmera.android.R;
import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.model.person.PersonMergeRequest;
import com.elmera.commons.model.person.PersonUpdateRequest;

import app.base.view.RealmPresenter;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.util.MonumentApiClient;
import app.util.CurrentUser;


import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

public class PersonEditPresenter extends RealmPresenter<FacesView> implements PersonDetailView {

    private final MonumentApiClient connectivity;
    /**
     * Ids the user deselected. They stay unselected when faces reload, and they are sent as
     * rejected ids on save.
     */
    private final List<Integer> rejectedFaceIds = new ArrayList<>();
    /**
     * Ids currently accepted. Its size is the count shown to the view, and it supplies the face
     * ids for both update and merge requests.
     */
    private final List<Integer> selectedFaceIds = new ArrayList<>();

    public PersonEditPresenter(MonumentApiClient connectivity) {
        this.connectivity = connectivity;
    }

    /**
     * A face is shown only if its content list has at least one visible item owned by a user in
     * CurrentUser.getUsersToDisplay().
     */
    private static boolean isFaceVisibleToUser(Face face) {
        return face.getContent().where()
                .equalTo("visible", Boolean.TRUE)
                .in("user_id", CurrentUser.getUsersToDisplay()).count() > 0;
    }

    /**
     * Faces that pass the filter start out selected unless rejected, so their ids are accepted by default.
     */
    private Face selectFace(Face face) {
        // Also records each newly selected id and skips ids already present, so a re-emitted query
        // adds nothing twice. For example, id 7, if not rejected, is added once however often the
        // results change.
        face.setSelected(!rejectedFaceIds.contains(face.getId()));
        if (face.isSelected() && !selectedFaceIds.contains(face.getId())) {
            selectedFaceIds.add(face.getId());
        }
        return face;
    }

    /**
     * Turns one Realm result set into a single list of visible faces with selection applied.
     * Because toList waits for the whole set, the view receives complete lists, not single faces.
     */
    private Publisher<List<Face>> buildFaceObservable(RealmResults<Face> faces) {
        return Flowable.fromIterable(faces)
                .filter(PersonEditPresenter::isFaceVisibleToUser)
                .map(this::selectFace)
                .toList()
                .toFlowable();
    }

    /**
     * Returns the first Person whose name equals this exact value and whose verified field is 1,
     * or null if none matches.
     */
    private Person findVerifiedPersonByName(String name) {
        return getRealm().where(Person.class)
                .equalTo("name", name)
                .equalTo("verified", 1)
                .findFirst();
    }

    /**
     * Asynchronously queries at most 24 non-deleted faces of this person. Realm emits again
     * whenever the results change, so the chain skips unloaded or invalid result sets, rebuilds
     * the list on each emission and drops it if the view has detached.
     */
    public void loadFacesForPerson(final Person person) {
        addDisposable(getRealm().where(Face.class)
                .equalTo("is_deleted", Boolean.FALSE)
                .equalTo("person_id", person.getId())
                .limit(24)
                .findAllAsync().asFlowable()
                .filter(RealmResults::isLoaded)
                .filter(PersonEditPresenter::isRealmObjectValid)
                .flatMap(this::buildFaceObservable)
                .filter(this::shouldDeliverFaces)
                .subscribe(this::deliverFaces));
    }

    public List<Person> searchPersons(String name) {
        // Opens its own default Realm and copies the matches out before try-with-resources closes
        // it. The returned persons therefore stay readable after close, and callers on other
        // threads, such as the filter's worker thread, can use this method.
        try (final Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(
                    realm.where(Person.class)
                        // Only verified persons are selected
                        .equalTo("verified", 1)
                        .contains("name", name, Case.INSENSITIVE)
                        .findAll());
        }
    }

    public void mergePerson(final Person destination) {
        if (!connectivity.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }

        // A verified person with the destination's name must exist. If none does, realPerson is
        // null and its getId call below throws.
        Person realPerson = findVerifiedPersonByName(destination.getName());

        PersonMergeRequest request = new PersonMergeRequest();
        request.setPersonIds(Arrays.asList(
                realPerson.getId(),
                destination.getId()));
        request.setFaceIds(getSelectedFaceIds());

        connectivity.getAddressStore().getService()
                .mergePersons(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showSaved();
                        getView().showToast(R.string.merge_face_toast_message);
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showResult(error);
                    }
                });
    }

    @Override
    public void onItemClick(Face item) {
        // Toggles the selection and keeps the face's id in exactly one of the two lists. The
        // Integer casts make remove drop the id value rather than the element at that index.
        item.setSelected(!item.isSelected());
        if (item.isSelected()) {
            selectedFaceIds.add(item.getId());
            rejectedFaceIds.remove((Integer) item.getId());
        } else {
            rejectedFaceIds.add(item.getId());
            selectedFaceIds.remove((Integer) item.getId());
        }
        getView().updateFaceSelection(item, getSelectedCount());
    }

    @Override
    public boolean onItemLongClick(Face item) {
        if (isViewAttached()) {
            getView().showFaceDetail(item);
        }
        // Returns true whether or not a view is attached.
        return true;
    }

    @Override
    public void savePerson(Person person) {
        // The checks run in a fixed order and the first failure stops the save: no accepted faces,
        // then a verified name clash for an unverified person, then no connection.
        if (getSelectedFaceIds().isEmpty()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showError("Failed to add the person");
            return;
        }

        if (!person.isVerified()) {
            if (findVerifiedPersonByName(person.getName()) != null) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showPersonAlreadyExists();
                return;
            }
        }

        if (!connectivity.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }

        getView().showSaving();

        PersonUpdateRequest request = new PersonUpdateRequest();
        request.setName(person.getName());
        request.setAcceptFaceIds(getSelectedFaceIds());
        // Both lists are passed as the presenter's own list objects, exactly as they stand when
        // the request is built.
        request.setRejectFaceIds(rejectedFaceIds);

        timber.log.Timber.d(request.toString());

        connectivity.getAddressStore().getService()
                .updatePerson(person.getId(), request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showSaved();
                        getView().showToast(R.string.create_face_toast_message);
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showPersonCreated();
                        getView().showResult(error);
                    }
                });
    }

    public Person loadPersonById(final int id) {
        Person result = getRealm().where(Person.class).equalTo("id", id).findFirst();
        // Returns a detached copy, so the caller can use it apart from the presenter's Realm.
        // Returns null when no person has that id.
        return result == null ? null : getRealm().copyFromRealm(result);
    }

    /**
     * The list is ignored; delivery depends only on whether the view is still attached.
     */
    private boolean shouldDeliverFaces(List data) {
        return isViewAttached();
    }

    private void deliverFaces(List data) {
        getView().showFaces(data);
    }

    private int getSelectedCount() {
        return selectedFaceIds.size();
    }

    private List<Integer> getSelectedFaceIds() {
        return selectedFaceIds;
    }

    private static boolean isRealmObjectValid(Object realmResults) {
        return ((RealmResults) realmResults).isValid();
    }
}
