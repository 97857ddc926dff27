/*
 * Checks one photo edit from start to finish under Robolectric. The gallery's edit button starts
 * PhotoEditorActivity for a result, and the test builds that activity from the recorded intent. In
 * its panels it picks a filter, a brightness value and a 1:1 crop, then saves. It hands the
 * editor's result back to the gallery with receiveResult and waits for the server, the gallery and
 * Realm to catch up. A second editor opened from the gallery must show the same settings.
 * Reverting from the options dialog must clear the flag on the server and in Realm and delete the
 * edit-state file.
 */
package com.elmera.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.MainScreen.await;
import static testing.AppOnPhone.binding;
import static testing.AppOnPhone.idle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.elmera.android.R;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentEditUpload;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.GZIPInputStream;

import app.databinding.GridItemsBinding;
import app.databinding.MainPagerBinding;
import app.databinding.ThreeButtonBinding;
import app.editor.GalleryViewModel;
import app.options.ImageOption;
import app.options.KeyedOption;
import app.options.PlainOption;
import app.util.FilePaths;
import io.realm.Realm;
import lists.FilterList;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import testing.AppOnPhone;
import testing.DeviceFixture;
import testing.PhoneOnDevice;
import viewmodel.ViewModelRegistry;
import testing.MainScreen;

/**
 * A photo tapped in the timeline and edited from the gallery: the edit button loads the
 * original from the device into the photo editor, a filter, an adjustment and a crop chosen in its
 * panels are saved, kept on the phone and sent to the device with the edits, the next edit starts
 * from them, and a revert drops them on both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoTest {

    private AppOnPhone app;

    @Before
    public void setUp() throws Exception {
        app = new AppOnPhone();
    }

    @After
    public void tearDown() throws Exception {
        // ViewModelRegistry is a process-wide singleton, so the GalleryViewModel kept there is
        // cleared first; otherwise the next test would find this test's model.
        ViewModelRegistry.getInstance().clear(GalleryViewModel.class);
        app.close();
    }

    /**
     * Opens and closes its own Realm instance on each call, so every poll of an await reads the
     * latest committed state; the row must exist, since findFirst would give null.
     */
    private static boolean isEdited(int id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Content.class).equalTo("id", id).findFirst().isEdited();
        }
    }

    /** The row of the item in the editor's shown tools list, once laid out. */
    private static View row(PhotoEditorActivity editor, AdapterItem item) {
        // Lets pending layout run first, since a list's rows exist only after a layout pass.
        idle();
        for (HorizontalListView list : MainScreen.findAll(editor.getWindow().getDecorView(), HorizontalListView.class)) {
            final int position = ((ViewHolderAdapter) list.getAdapter()).indexOf(item);
            // The item is searched in every HorizontalListView, but only a shown list that holds
            // it counts. A hidden panel's list is skipped.
            if (list.isShown() && position >= 0) {
                // Scrolling to the position and idling makes its view holder exist; for an
                // off-screen position findViewHolderForAdapterPosition returns null.
                list.scrollToPosition(position);
                idle();
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Failing here names the missing item instead of leaving a null view for the tap.
        throw new AssertionError(item + " is not listed");
    }

    @Test
    public void anEditSavedInTheEditorIsKeptAndReachesTheDevice() throws Exception {
        final PhoneOnDevice phone = app.phone;
        // A 64 by 48 red photo: with a 1:1 crop later, the recomputed thumbnail must be 48 by 48,
        // which proves the crop was applied.
        final int id = phone.server.addPhoto(phone.userId, "IMG_1.jpg", DeviceFixture.photo(64, 48, Color.RED), 1_700_000_000L);

        // The photo tapped in the timeline opens in the gallery.
        final GalleryActivity gallery = app.openInGallery(1);
        // The binding is kept for the whole test, since the edit button is tapped again later for
        // the second edit and the revert.
        final MainPagerBinding binding = binding(gallery.getWindow().getDecorView(), MainPagerBinding.class);

        // Robolectric keeps one list of started activities: drop the gallery's own start.
        while (shadowOf(gallery).getNextStartedActivityForResult() != null) {
        }
        // The user taps the edit button a moment after the photo shows (taps are debounced from
        // the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainScreen.tap(binding.toolbar.stopButton);
        // The edit button starts the editor asynchronously, so the test peeks until a request is
        // queued and only then takes it.
        await(() -> shadowOf(gallery).peekNextStartedActivityForResult() != null);
        final ShadowActivity.IntentForResult request = shadowOf(gallery).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(PhotoEditorActivity.class.getName(), request.intent.getComponent().getClassName());

        // setup() takes the editor through create, start and resume and makes it visible, so its
        // tool lists are laid out before row() looks for them.
        final ActivityController<PhotoEditorActivity> editorController =
                Robolectric.buildActivity(PhotoEditorActivity.class, request.intent).setup();
        final PhotoEditorActivity editor = editorController.get();
        final StateHandler state = editor.getStateHandler();
        // Tool, filter, aspect and adjustment items come from the editor's own state models, and
        // are looked up by id so the test taps what the editor actually lists.
        final FilterList<PlainOption> tools = state.getStateModel(UiConfigMainMenu.class).getToolList();
        final FilterList<KeyedOption> filters = state.getStateModel(UiConfigFilter.class).getFilters();
        MainScreen.tap(row(editor, tools.findItemById("imgly_tool_filter")));
        // The black-and-white category has to be opened before its lut row is listed; the lut id
        // is what the saved edits are later searched for.
        MainScreen.tap(row(editor, filters.findItemById("imgly_filter_category_bw")));
        MainScreen.tap(row(editor, filters.findItemById("imgly_lut_ad1920")));
        MainScreen.tap(editor.findViewById(R.id.imgly_accept_button));
        MainScreen.tap(row(editor, tools.findItemById("imgly_tool_adjustment")));
        // Only the brightness tool among the adjustment tools is tapped, which opens it as the top
        // panel used next.
        for (ImageOption option : state.getStateModel(UiConfigAdjustment.class).getAdjustmentTools()) {
            if (option.getValue() == AdjustmentToolPanel.BRIGHTNESS) MainScreen.tap(row(editor, option));
        }
        ((AdjustmentToolPanel) state.getStateModel(UiStateMenu.class).getTopPanel()).onSeekValueChanged(null, 0.4f);
        // Each panel is confirmed with the accept button before the next tool is opened, so its
        // setting is committed.
        MainScreen.tap(editor.findViewById(R.id.imgly_accept_button));
        MainScreen.tap(row(editor, tools.findItemById("imgly_tool_transform")));
        MainScreen.tap(row(editor, state.getStateModel(UiConfigAspect.class).getAspectOptions().findItemById("imgly_crop_1_1")));
        MainScreen.tap(editor.findViewById(R.id.imgly_accept_button));
        // The crop is confirmed and the editor idled before save, so the save sees all three
        // settings.
        idle();
        MainScreen.tap(editor.findViewById(R.id.imgly_save_button));
        await(editor::isFinishing);
        // After the editor finishes, its controller is run through pause, stop and destroy so it
        // does not stay resumed beside the gallery.
        editorController.pause().stop().destroy();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Robolectric does not route results between activities: receiveResult hands the editor's
        // result intent to the gallery under the original request.
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The gallery sends the edits on its own schedule, so the server row's edited flag is
        // polled.
        await(() -> phone.server.getRow("Content", id).get("edited").getAsBoolean());
        final String edits = phone.api.getAddressStore().get().getContentEdits(id).execute().body().getEdits();
        final String json;
        // The device returns the edits as Base64 of gzipped JSON; both layers are undone before
        // the lut id is searched in the text.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(edits, Base64.DEFAULT)))) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(json, json.contains("imgly_lut_ad1920"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(Content.class).equalTo("id", id).findFirst().isEdited());
            // No ContentEditUpload rows left shows nothing for this edit is still pending on the
            // phone.
            assertEquals(0, realm.where(ContentEditUpload.class).count());
        }
        // The photo's thumbnail is made again from the edited, square picture.
        final Bitmap thumbnail = BitmapFactory.decodeFile(new FilePaths(app.app).getContentThumbnailFile(id).getPath());
        // The 64 by 48 picture cropped to 1:1 keeps the shorter side, 48, on both axes.
        assertEquals(48, thumbnail.getWidth());
        assertEquals(48, thumbnail.getHeight());

        // Edited again later, the photo opens in the editor with the edits the device keeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainScreen.tap(binding.toolbar.stopButton);
        await(() -> shadowOf(gallery).peekNextStartedActivityForResult() != null);
        final Intent againRequest = shadowOf(gallery).getNextStartedActivityForResult().intent;
        // The second editor is built from the new request the same way, and its state models must
        // already hold what the first session saved.
        final ActivityController<PhotoEditorActivity> again = Robolectric.buildActivity(PhotoEditorActivity.class, againRequest).setup();
        assertEquals("imgly_lut_ad1920", again.get().getStateHandler().getStateModel(FilterSettings.class).getFilter().getId());
        assertEquals("imgly_crop_1_1", again.get().getStateHandler().getStateModel(TransformSettings.class).getAspect().getId());
        // Brightness is a float, so it is compared to 0.4 with a 1e-6 tolerance.
        assertEquals(0.4f, again.get().getStateHandler().getStateModel(ColorAdjustmentSettings.class).getBrightness(), 1e-6f);
        again.pause().stop().destroy();
        // Cancelling hands nothing back, so the gallery's state is unchanged before the revert.
        shadowOf(gallery).receiveResult(againRequest, Activity.RESULT_CANCELED, null);

        // Reverted from the photo's options: the device drops the edits, and so does the phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The same idle as before the edit taps comes first, because taps are debounced from the
        // clock's start.
        MainScreen.tap(binding.menuButton);
        idle();
        final GridItemsBinding options = DataBindingUtil.findBinding(((GalleryContentOptionsDialog) gallery
                .getSupportFragmentManager().findFragmentByTag(GalleryContentOptionsDialog.TAG)).requireView());
        MainScreen.tap(options.cell2BadgeContainer); // the restore (revert) row
        idle();
        // The confirmation is found by its type among all fragments rather than by a tag.
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MonumentAlertDialog) {
                MainScreen.tap(((ThreeButtonBinding) DataBindingUtil.findBinding(fragment.requireView())).deleteButton);
            }
        }
        // The server is checked first and Realm second, since the phone's copy changes only after
        // the device has dropped the edits.
        await(() -> !phone.server.getRow("Content", id).get("edited").getAsBoolean());
        await(() -> !isEdited(id));
        // Reverting also deletes the saved edit-state file, so a later edit starts from the plain
        // original.
        assertFalse(new FilePaths(app.app).getEditStateFile(id).exists());
    }
}
