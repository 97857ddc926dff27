/*
 * Presents one person. It reads people and their content from the Realm returned by getRealm(),
 * and sends merge and update requests through the API client's address store. Both write paths
 * first check connectivity, then look up the local verified person with the same name to decide
 * the outcome before any request is built. Requests run on the io scheduler and their results
 * arrive on the Android main thread. Each callback returns early if the view has been detached,
 * because a response can come after the screen is gone.
 */
package app.person;

import com.elmera.android.R;
import app.base.view.RealmPresenter;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.util.MonumentApiClient;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.model.person.PersonMergeRequest;
import com.elmera.commons.model.person.PersonUpdateRequest;


import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Arrays;

public class PersonPresenter extends RealmPresenter<PersonView> {

    private final MonumentApiClient apiClient;

    public PersonPresenter(MonumentApiClient client) {
        apiClient = client;
    }

    /**
     * Returns the id of the first person whose name matches exactly and whose verified field
     * equals 1, or -1 when none matches; both write methods base their decision on this value.
     */
    private int findVerifiedPersonId(String name) {
        Person person = getRealm()
                .where(Person.class)
                .equalTo("name", name)
                .equalTo("verified", 1)
                .findFirst();

        return person != null ? person.getId() : -1;
    }

    /**
     * Counts only content whose visible flag is true, stores that count on the found record, then
     * returns a new Person built from that record.
     */
    public Person loadPerson(int id) {
        Person person = getRealm()
                .where(Person.class)
                .equalTo("id", id)
                .findFirst();
        person.setTotalContent(person.getContent()
                .where()
                .equalTo("visible", true)
                .findAll()
                .size());
        return new Person(person);
    }

    /**
     * Returns live Realm results of the person's visible content, sorted by taken_at with the
     * newest first.
     */
    public RealmResults<Content> loadPersonContent(int id) {
        Person person = getRealm()
                .where(Person.class)
                .equalTo("id", id)
                .findFirst();
        return person.getContent()
                .where()
                .equalTo("visible", true)
                .sort("taken_at", Sort.DESCENDING)
                .findAll();
    }

    public void mergePerson(final Person person) {

        // When offline, nothing is sent; the no-connection message appears only if a view is still
        // attached.
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }

        final int verifiedId = findVerifiedPersonId(person.getName());
        // The person already is the verified one with this name, so there is nothing to merge and
        // the save is reported at once.
        if (verifiedId == person.getId()) {
            getView().onPersonSaved();
            return;
        }

        final PersonMergeRequest request = new PersonMergeRequest();
        // The verified id comes first, then this person's id; for example, person 7 sharing a name
        // with verified person 3 sends [3, 7].
        request.setPersonIds(Arrays.asList(verifiedId, person.getId()));
        timber.log.Timber.d(request.toString());

        apiClient.getAddressStore().get()
                .mergePersons(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void onSuccess(okhttp3.ResponseBody response) {

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onPersonSaved();
                        // Success both reports the save and shows the merge toast; API errors go
                        // to showResult instead.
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

    public void updatePerson(final Person person) {

        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }

        int verifiedId = findVerifiedPersonId(person.getName());
        // Another verified person already owns this name, so the update stops with a conflict; -1
        // (no verified match) or this person's own id lets it continue.
        if (verifiedId != -1 && verifiedId != person.getId()) {
            if (isViewAttached()) {
                getView().showNameConflict();
            }
            return;
        }

        final Person storedPerson = getRealm()
                .where(Person.class)
                .equalTo("id", person.getId())
                .findFirst();

        final PersonUpdateRequest request = new PersonUpdateRequest();

        // Only fields that differ from the stored record are set; with an unchanged name and
        // photo, the request carries neither field.
        if (!storedPerson.getName().equals(person.getName())) {
            request.setName(person.getName());
        }
        // A contentId of -1 means no photo was picked, so the profile photo is left as stored.
        if (person.getContentId() != -1 &&
                storedPerson.getContentId() != person.getContentId()) {
            request.setProfilePhotoContentId(person.getContentId());
        }

        timber.log.Timber.d(request.toString());
        // The request goes out even when neither field was set.
        apiClient.getAddressStore().get()
                .updatePerson(person.getId(), request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void onSuccess(okhttp3.ResponseBody response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onPersonSaved();
                        getView().showToast(R.string.update_face_toast_message);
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
}
