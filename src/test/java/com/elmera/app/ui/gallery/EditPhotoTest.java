package com.elmera.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.elmera.android.R;
import com.elmera.app.sync.SyncManagerService;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentEditUpload;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import app.base.items.ContentItem;
import app.databinding.GridItemsBinding;
import app.databinding.MainPagerBinding;
import app.databinding.ThreeButtonBinding;
import app.editor.GalleryViewModel;
import app.util.FilePaths;
import io.realm.Realm;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.FilterToolPanel;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import testing.DeviceFixture;
import testing.PhoneOnDevice;
import viewmodel.ViewModelRegistry;

/**
 * A photo opened in the gallery is edited: the edit button loads the original from the device into
 * the photo editor, what the editor saves is kept on the phone and sent to the device with its
 * edits, the next edit starts from them, and a revert drops them on both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoTest {

    private PhoneOnDevice phone;
    private ActivityController<GalleryActivity> galleryController;

    @After
    public void tearDown() throws Exception {
        if (galleryController != null) galleryController.pause().stop().destroy();
        WorkManagerImpl.setDelegate(null);
        ViewModelRegistry.getInstance().clear(GalleryViewModel.class);
        if (phone != null) phone.close();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isEdited(int id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Content.class).equalTo("id", id).findFirst().isEdited();
        }
    }

    @Test
    public void anEditSavedInTheEditorIsKeptAndReachesTheDevice() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // WorkManager for this app, as the manifest's startup provider starts it on a phone (Robolectric
        // creates no provider and keeps WorkManager's instance of an earlier test), in the app's default
        // process, which Android names after the package.
        final Configuration work = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, work, new WorkManagerTaskExecutor(work.getTaskExecutor())));
        phone = new PhoneOnDevice();
        final int id = phone.server.addPhoto(phone.userId, "IMG_1.jpg", DeviceFixture.photo(64, 48, Color.RED), 1_700_000_000L);
        PhoneOnDevice.store(Content.class, "[" + phone.server.getRow("Content", id) + "]");
        // The screens bind the sync service (BaseActivity2.onStart); Android creates it for them.
        final SyncManagerService sync = Robolectric.buildService(SyncManagerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SyncManagerService.class),
                sync.onBind(new Intent(app, SyncManagerService.class)));
        // The app in the foreground looks for the device (SyncLifecycleManager.setAppVisible).
        MonumentApplication.getInstance().getSyncController().searchConnection();

        // A tap on the photo in the timeline (ContentSelectionPresenter.onItemClick).
        final List<ContentItem> items = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            items.add(new ContentItem(realm.where(Content.class).equalTo("id", id).findFirst()));
        }
        final GalleryViewModel selection = ViewModelRegistry.getInstance().get(GalleryViewModel.class);
        selection.setSelectedItems(items);
        selection.setSelectedIndex(0);
        final Activity timeline = Robolectric.buildActivity(Activity.class).setup().get();
        GalleryActivity.start(timeline);
        galleryController =
                Robolectric.buildActivity(GalleryActivity.class, shadowOf(timeline).getNextStartedActivity()).setup();
        final GalleryActivity gallery = galleryController.get();
        final MainPagerBinding binding = DataBindingUtil.findBinding(
                ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0));

        // Robolectric keeps one list of started activities: drop the gallery's own start.
        while (shadowOf(gallery).getNextStartedActivityForResult() != null) {
        }
        // The user taps the edit button a moment after the photo shows (taps are debounced from
        // the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        binding.toolbar.stopButton.performClick();
        await(() -> shadowOf(gallery).peekNextStartedActivityForResult() != null);
        final ShadowActivity.IntentForResult request = shadowOf(gallery).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(PhotoEditorActivity.class.getName(), request.intent.getComponent().getClassName());

        final ActivityController<PhotoEditorActivity> editorController =
                Robolectric.buildActivity(PhotoEditorActivity.class, request.intent).setup();
        final PhotoEditorActivity editor = editorController.get();
        final StateHandler state = editor.getStateHandler();
        final UiStateMenu menu = state.getStateModel(UiStateMenu.class);
        menu.selectToolById("imgly_tool_filter");
        shadowOf(Looper.getMainLooper()).idle();
        ((FilterToolPanel) menu.getTopPanel()).onItemClick(
                state.getStateModel(UiConfigFilter.class).getFilters().findItemById("imgly_lut_ad1920"));
        editor.findViewById(R.id.imgly_accept_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menu.selectToolById("imgly_tool_transform");
        shadowOf(Looper.getMainLooper()).idle();
        ((TransformToolPanel) menu.getTopPanel()).onItemClick(
                state.getStateModel(UiConfigAspect.class).getAspectOptions().findItemById("imgly_crop_1_1"));
        editor.findViewById(R.id.imgly_accept_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.imgly_save_button).performClick();
        await(editor::isFinishing);
        editorController.pause().stop().destroy();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        await(() -> phone.server.getRow("Content", id).get("edited").getAsBoolean());
        assertTrue(phone.server.getRow("Content", id).get("edited").getAsBoolean());
        final String edits = phone.api.getAddressStore().get().getContentEdits(id).execute().body().getEdits();
        final String json;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(edits, Base64.DEFAULT)))) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(json, json.contains("imgly_lut_ad1920"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(Content.class).equalTo("id", id).findFirst().isEdited());
            assertEquals(0, realm.where(ContentEditUpload.class).count());
        }
        // The photo's thumbnail is made again from the edited, square picture.
        final Bitmap thumbnail = BitmapFactory.decodeFile(new FilePaths(app).getContentThumbnailFile(id).getPath());
        assertEquals(48, thumbnail.getWidth());
        assertEquals(48, thumbnail.getHeight());

        // Edited again later, the photo opens in the editor with the edits the device keeps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        binding.toolbar.stopButton.performClick();
        await(() -> shadowOf(gallery).peekNextStartedActivityForResult() != null);
        final Intent againRequest = shadowOf(gallery).getNextStartedActivityForResult().intent;
        final ActivityController<PhotoEditorActivity> again = Robolectric.buildActivity(PhotoEditorActivity.class, againRequest).setup();
        assertEquals("imgly_lut_ad1920", again.get().getStateHandler().getStateModel(FilterSettings.class).getFilterValue2().getId());
        assertEquals("imgly_crop_1_1", again.get().getStateHandler().getStateModel(TransformSettings.class).getAspect().getId());
        again.pause().stop().destroy();
        shadowOf(gallery).receiveResult(againRequest, Activity.RESULT_CANCELED, null);

        // Reverted from the photo's options: the device drops the edits, and so does the phone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        binding.menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final GridItemsBinding options = DataBindingUtil.findBinding(((GalleryContentOptionsDialog) gallery
                .getSupportFragmentManager().findFragmentByTag(GalleryContentOptionsDialog.TAG)).requireView());
        options.cell2Container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MonumentAlertDialog) {
                ((ThreeButtonBinding) DataBindingUtil.findBinding(fragment.requireView())).deleteButton.performClick();
            }
        }
        await(() -> !phone.server.getRow("Content", id).get("edited").getAsBoolean());
        assertFalse(phone.server.getRow("Content", id).get("edited").getAsBoolean());
        await(() -> !isEdited(id));
        assertFalse(isEdited(id));
        assertFalse(new FilePaths(app).getEditStateFile(id).exists());
    }
}
