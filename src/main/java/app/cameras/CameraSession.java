/*
 * Camera-list presenter: attaching queries every camera, reloads the list on any camera change,
 * and shows only cameras with contents, sorted by name or by total count according to the stored
 * preference. A click turns the camera into query parameters for its visible contents and hands
 * them to the view.
 */
package app.cameras;

import com.elmera.android.R;
import com.elmera.commons.database.model.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import actions.ActionHandler;
import app.base.items.QueryParams;
import app.base.view.RealmPresenter;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.sort.SortOrder;
import app.strings.ResourceStrings;
import io.realm.RealmResults;

/**
 * The cameras screen: every camera that took contents of the displayed users, sorted as the user
 * chose (by count or by name); a camera opens its contents.
 */
public class CameraSession extends RealmPresenter<CameraListView> implements ActionHandler<ItemViewModel> {
    private final RealmQueries queries;
    private final PreferenceStore preferences;
    private final ResourceStrings strings;
    private RealmResults<Camera> all;

    public CameraSession(RealmQueries queries, PreferenceStore preferences, ResourceStrings strings) {
        this.queries = queries;
        this.preferences = preferences;
        this.strings = strings;
    }

    @Override
    public void attachView(CameraListView view) {
        super.attachView(view);
        // The sync stores the cameras before their counts are taken (DataRefresher): shown again
        // once they change.
        all = getRealm().where(Camera.class).findAll();
        // Any change to any camera rebuilds the whole list.
        all.addChangeListener(changed -> loadCameras());
        loadCameras();
    }

    public void loadCameras() {
        final List<ItemViewModel> cameras = new ArrayList<>();
        // Cameras whose count is still zero stay hidden until a later change gives them contents.
        for (Camera camera : getRealm().where(Camera.class).greaterThan("contentCount", 0).findAll()) {
            cameras.add(new ItemViewModel(camera));
        }
        // Any stored value other than NAME's name, null included, sorts by total count.
        if (SortOrder.NAME.name().equals(preferences.getCameraListSortType())) {
            Collections.sort(cameras, new ItemViewModel.NameComparator());
        } else {
            Collections.sort(cameras, new ItemViewModel.TotalCountComparator());
        }
        // The list is built even after the view goes away; only showing it needs the view.
        if (!isViewAttached()) return;
        getView().hideProgress();
        getView().showCameras(cameras);
    }

    /**
     * Opens the visible contents the camera took, titled with its name.
     */
    @Override
    public void onItemClick(ItemViewModel item) {
        // A camera without a display name gets the generic camera search title.
        final String title = item.getDisplayName() != null ? item.getDisplayName()
                : strings.getString(R.string.browse_search_camera);
        final QueryParams params = new QueryParams(title);
        params.equalToInt("camera_id", item.getCameraId());
        params.equalToBoolean("visible", true);
        // A click after detach does nothing.
        if (isViewAttached()) getView().showCameraContents(params);
    }
}
