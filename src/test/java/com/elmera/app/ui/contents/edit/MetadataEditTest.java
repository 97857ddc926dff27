package com.elmera.app.ui.contents.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppOnPhone.binding;
import static testing.MainScreen.await;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity;
import com.elmera.app.ui.contents.edit.location.ContentsEditLocationActivity;
import com.elmera.app.ui.contents.edit.person.EditPersonActivity;
import com.elmera.app.ui.gallery.GalleryActivity;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.database.model.MigrationState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityContentsEditLocationBinding;
import app.databinding.LayoutContentInfoBinding;
import app.databinding.LayoutContentInfoBottomSheetBinding;
import app.databinding.EditDateBinding;
import app.input.Args;
import face2.FaceButtonView;
import io.realm.Realm;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * The location and the date of a photo, and the person on it, edited from its info sheet in the gallery, are
 * stored on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class MetadataEditTest {

    private AppOnPhone app;
    private int beach;
    private int face;
    private MainActivity main;
    private GalleryActivity gallery;
    private LayoutContentInfoBottomSheetBinding sheet;
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() throws Exception {
        app = new AppOnPhone();
        beach = app.phone.server.addPhoto(app.phone.userId, "beach.jpg", DeviceFixture.photo(400, 300, Color.ORANGE), 1_700_000_000L);
        // Three faces the device found on it (boxes in ten-thousandths of the photo), which no one named.
        app.phone.server.addFace(app.phone.userId, null, null, beach, 1000, 1000, 2000, 2000);
        face = app.phone.server.addFace(app.phone.userId, null, null, beach, 4000, 3500, 2000, 2000);
        app.phone.server.addFace(app.phone.userId, null, null, beach, 7000, 6500, 2000, 2000);
        main = app.launch();
        openInformation();
    }

    /** The timeline's photo opened in the gallery, with its information sheet. */
    private void openInformation() throws Exception {
        final PhotoGrid grid = MainScreen.find(main.getWindow().getDecorView(), PhotoView.class).getPhotoGrid();
        await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        MainScreen.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        gallery = MainScreen.open(main, GalleryActivity.class);
        AppOnPhone.showInformation(gallery);
        sheet = binding(gallery.getWindow().getDecorView(), LayoutContentInfoBottomSheetBinding.class);
    }

    @After
    public void tearDown() throws Exception {
        app.close();
    }

    /** Taps the edit icon of a row of the info sheet and opens the screen it starts for its result. */
    private <A extends Activity> A edit(View row, Class<A> expected) throws Exception {
        MainScreen.tap(binding(row, LayoutContentInfoBinding.class).edit);
        AppOnPhone.idle();
        request = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).getNextStartedActivity(); // the same start, in the list of plain starts
        assertEquals(expected.getName(), request.intent.getComponent().getClassName());
        return AndroidHost.launch(request.intent);
    }

    /** The screen gives its result back to the gallery. */
    private void finished(Activity screen) throws InterruptedException {
        await(screen::isFinishing);
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    private String title(View row) {
        return binding(row, LayoutContentInfoBinding.class).titleText.getText().toString();
    }

    @Test
    public void aPickedPlaceReachesTheDevice() throws Exception {
        // The places database the app ships is in place after the first sync pass (migration 31); one place in it.
        await(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(MigrationState.class).equalTo("migrationId", 31).equalTo("state", 1).count() == 1;
            }
        });
        try (SQLiteDatabase places = SQLiteDatabase.openDatabase(app.app.getDatabasePath("locations.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            places.execSQL("INSERT INTO countries VALUES ('PT', 'Portugal')");
            places.execSQL("INSERT INTO zones VALUES (11, 'Lisboa', 'LX', 'Lisboa')");
            places.execSQL("INSERT INTO places VALUES (2267057, 'Lisbon', 'Lisbon', 11, 'PT', 500000, 'Lisbon', 'Lisbon')");
        }
        // The device knows the place too: it sends its names with the photo's change.
        app.phone.server.addPlace(2267057, "Lisbon", "Lisbon", "Lisboa", "LX", "Portugal", "PT");

        final ContentsEditLocationActivity search = edit(sheet.locationItem, ContentsEditLocationActivity.class);
        final ActivityContentsEditLocationBinding screen = binding(search.getWindow().getDecorView(), ActivityContentsEditLocationBinding.class);
        screen.search.inputText.setText("lisb");
        final RecyclerView results = screen.recyclerView;
        await(() -> results.findViewHolderForAdapterPosition(0) != null);
        MainScreen.tap(results.findViewHolderForAdapterPosition(0).itemView);
        finished(search);

        await(() -> "2267057".equals(String.valueOf(app.phone.server.getRow("Content", beach).get("location_id"))));
        // The info sheet shows the place with its zone.
        await(() -> "Lisbon, LX".equals(title(sheet.locationItem)));
        // So does the photo's sheet opened again once the sync has brought the photo's change (with the place's row).
        await(() -> app.phone.preferences.getLastLocalTransaction() >= app.phone.server.getLastTransactionId());
        gallery.finish();
        AndroidHost.destroyFinished();
        openInformation();
        await(() -> "Lisbon, LX".equals(title(sheet.locationItem)));
    }

    @Test
    public void aFailedPlaceLookupLeavesTheSearchWorking() throws Exception {
        await(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(MigrationState.class).equalTo("migrationId", 31).equalTo("state", 1).count() == 1;
            }
        });
        final SQLiteDatabase places = SQLiteDatabase.openDatabase(app.app.getDatabasePath("locations.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The places table cannot be read while the user types: the lookup fails, the user is told.
        places.execSQL("ALTER TABLE places RENAME TO places_away");
        final ContentsEditLocationActivity search = edit(sheet.locationItem, ContentsEditLocationActivity.class);
        final ActivityContentsEditLocationBinding screen = binding(search.getWindow().getDecorView(), ActivityContentsEditLocationBinding.class);
        screen.search.inputText.setText("lisb");
        await(() -> search.getSupportFragmentManager().findFragmentByTag("generic_error") != null);
        // Readable again, the next text typed finds the place.
        places.execSQL("ALTER TABLE places_away RENAME TO places");
        places.execSQL("INSERT INTO countries VALUES ('PT', 'Portugal')");
        places.execSQL("INSERT INTO zones VALUES (11, 'Lisboa', 'LX', 'Lisboa')");
        places.execSQL("INSERT INTO places VALUES (2267057, 'Lisbon', 'Lisbon', 11, 'PT', 500000, 'Lisbon', 'Lisbon')");
        places.close();
        screen.search.inputText.setText("lisbo");
        await(() -> screen.recyclerView.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void aFaceNamedInThePersonEditorReachesTheDevice() throws Exception {
        MainScreen.tap(binding(sheet.cameraItem, LayoutContentInfoBinding.class).edit);
        // The sheet opens the editor once it has started to close.
        await(() -> (request = shadowOf(gallery).getNextStartedActivityForResult()) != null
                && request.intent.getComponent().getClassName().equals(EditPersonActivity.class.getName()));
        final EditPersonActivity editor = AndroidHost.launch(request.intent);
        // The faces' buttons, once the photo is shown, each under its face (its middle at the face's,
        // its top at the face's bottom) on the photo shown across the screen's width.
        final List<FaceButtonView> buttons = new ArrayList<>();
        await(() -> {
            buttons.clear();
            buttons.addAll(MainScreen.findAll(editor.getWindow().getDecorView(), FaceButtonView.class));
            return buttons.size() == 3 && buttons.stream().allMatch(View::isLaidOut);
        });
        final View photo = editor.findViewById(R.id.photo_view);
        final float width = photo.getWidth(), height = width * 3 / 4, top = (photo.getHeight() - height) / 2;
        final float[][] faces = {{0.2f, 0.3f}, {0.5f, 0.55f}, {0.8f, 0.85f}};
        for (int i = 0; i < 3; i++) {
            assertEquals(width * faces[i][0], buttons.get(i).getX() + buttons.get(i).getWidth() / 2f, 1);
            assertEquals(top + height * faces[i][1], buttons.get(i).getY(), 1);
        }
        // The second face's button tapped, the name panel opens.
        MainScreen.tap(buttons.get(1));
        AppOnPhone.idle();
        final EditText name = editor.findViewById(R.id.person_name_input);
        assertTrue(name.isShown());
        name.setText("Bea");
        MainScreen.tap(editor.findViewById(R.id.save));

        await(() -> app.phone.server.getRow("Face", face).get("person_id").getAsInt() > 0);
        final int person = app.phone.server.getRow("Face", face).get("person_id").getAsInt();
        assertEquals("Bea", app.phone.server.getRow("Person", person).get("name").getAsString());
        assertEquals(person, app.phone.server.getRow("FaceContent", 2).get("person_id").getAsInt());
        assertEquals(0, app.phone.server.getRow("Face", face - 1).get("person_id").getAsInt());
        // Saved again with no name being typed, the editor closes.
        MainScreen.tap(editor.findViewById(R.id.save));
        finished(editor);
    }

    @Test
    public void anotherYearKeepsTheDayItWasTakenOn() throws Exception {
        final ContentsEditDateActivity editor = edit(sheet.dateItem, ContentsEditDateActivity.class);
        final EditDateBinding date = binding(editor.getWindow().getDecorView(), EditDateBinding.class);
        // The editor starts from the date the info sheet shows.
        assertEquals("2023 11 14", date.yearField.getText() + " " + date.monthField.getText() + " " + date.dayField.getText());
        date.yearField.setText("2020");
        MainScreen.tap(editor.findViewById(R.id.save));
        finished(editor);

        final int picked = shadowOf(editor).getResultIntent().<Args>getParcelableExtra("ARGS").durationSeconds;
        // In seconds: the same moment three years (1095 days) earlier, to the minute.
        assertEquals(1_700_000_000L - 1095 * 86_400L, picked, 60);
        await(() -> app.phone.server.getRow("Content", beach).get("taken_at").getAsInt() == picked);
        await(() -> "Saturday, November 14, 2020".equals(title(sheet.dateItem)));
    }
}
