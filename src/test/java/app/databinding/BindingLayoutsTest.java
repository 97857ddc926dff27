/*
 * Makes two checks over the app's resources. The first inflates every file in the layout folder
 * inside a Host activity: plain layouts through the LayoutInflater, data-bound ones through
 * DataBindingUtil. It then walks each binding's class chain for final view and binding fields left
 * null, collecting every failure so one run reports them all. isDataBound and isMerge read a
 * layout's compiled XML to choose the path. The second check reads the entry names of resource ids
 * that code keeps as numbers.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;

import com.elmera.android.R;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every layout of the app inflates (the editor's views find their StateHandler in the host); every
 * data-bound one through DataBindingUtil, i.e. the merged mapper
 * (androidx.databinding.DataBinderMapperImpl -> com.elmera.app.DataBinderMapperImpl), into its
 * binding with every view and included binding found; and the resource ids the code holds as
 * numbers (app/res2, app/resourceids, resources/) still name their resources.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyDataBoundLayoutInflatesThroughTheMapperWithAllItsViews() throws Exception {
        // The tabs and screens' own views ask their host screen (BaseFrameView.getActivity) for it.
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set on the bare activity before setup runs onCreate, so views that read
        // theme attributes can inflate.
        controller.get().setTheme(R.style.AppTheme);
        Host activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test runs from the module root.
        String[] files = new File("src/main/res/layout").list();
        // Sorted, so failures come in name order on every run.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // Strips the last four characters: "item_user.xml" gives "item_user".
            String name = file.substring(0, file.length() - ".xml".length());
            // An unknown name gives 0, and reading layout 0 throws Resources.NotFoundException,
            // which the catch below reports.
            int layout = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                // A fresh parent for each layout, so one layout's views never mix with the next.
                FrameLayout parent = new FrameLayout(activity);
                if (!isDataBound(activity.getResources(), layout)) {
                    // A layout with no binding (the editor's, the badges, the face frame) inflates as such.
                    inflater.inflate(layout, parent, isMerge(activity.getResources(), layout));
                    continue;
                }
                // A <merge> layout binds the views it adds to its parent.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, isMerge(activity.getResources(), layout));
                // Null when the mapper has no binding for this layout.
                if (binding == null) {
                    failures.add(name + ": no binding from the mapper");
                    continue;
                }
                // Walks from the generated class up to, but not into, ViewDataBinding, so fields
                // declared in the abstract binding class are checked too.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Checks only final instance fields typed as a View or a binding, the ones
                        // filled from the inflated tree. Static fields and non-final ones, such as
                        // bound variables, are skipped.
                        if (Modifier.isStatic(f.getModifiers()) || !Modifier.isFinal(f.getModifiers())
                                || !(View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                            continue;
                        }
                        // Lets the test read the field whatever its visibility.
                        f.setAccessible(true);
                        if (f.get(binding) == null) {
                            failures.add(name + ": no view for " + c.getSimpleName() + "." + f.getName());
                        }
                    }
                }
                // Counts the layout as bound even when views were missing; those are already in
                // failures.
                bound++;
            } catch (Exception | LinkageError e) {
                Throwable cause = e;
                // Reports the innermost cause, since inflation wraps the real error in one or more
                // outer exceptions.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // The message joins every failure, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // A fixed lower bound, so the test cannot pass with few or no layouts taking the
        // data-bound path.
        assertTrue(bound >= 228);
    }

    /** A screen with no layout of its own, to host the layouts as the app's screens (and the editor's) do. */
    public static class Host extends BaseActivity<ViewDataBinding> implements StateHandler.Holder {
        /**
         * Made on first request and kept, so every view asking for it gets the same handler.
         */
        private StateHandler stateHandler;

        @Override
        public StateHandler getStateHandler() {
            if (stateHandler == null) {
                stateHandler = new StateHandler(this);
            }
            return stateHandler;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.toolbar;
        }

        @Override
        public BasePresenter<?> getPresenter() {
            return null;
        }
    }

    /** Data binding tags the root of a bound layout (or, for a merge, its children) "layout/NAME_0". */
    private static boolean isDataBound(Resources res, int layout) throws Exception {
        try (XmlResourceParser parser = res.getLayout(layout)) {
            boolean merge = false;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Depth 1 is the root. A merge root carries no tag, so its first child decides
                // instead.
                if (parser.getDepth() == 1 && parser.getName().equals("merge")) {
                    merge = true;
                    continue;
                }
                String tag = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
                // Decides on the first element other than a merge root: a tag starting with
                // "layout/" means the layout is bound.
                return tag != null && tag.startsWith("layout/");
            }
            // Reached only when no such element exists: an empty merge counts as bound, and a file
            // with no elements as not bound.
            return merge;
        }
    }

    private static boolean isMerge(Resources res, int layout) throws Exception {
        // Looks at the first start tag only, which is the root.
        try (XmlResourceParser parser = res.getLayout(layout)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    return parser.getName().equals("merge");
                }
            }
            return false;
        }
    }

    @Test
    public void resourceIdsHeldInCodeNameTheirResources() {
        // A bare Activity is enough to get the app's resources.
        Resources res = Robolectric.buildActivity(Activity.class).get().getResources();
        // getResourceEntryName gives the bare name, without package or type.
        assertEquals("editor_title_text", res.getResourceEntryName(app.res2.StringIds.titleText));
        assertEquals("editor_error_text", res.getResourceEntryName(app.res2.StringIds.errorText));
        assertEquals("editor_icon_tertiary", res.getResourceEntryName(app.res2.ImageIds.tertiaryIcon));
        assertEquals("editor_list_item", res.getResourceEntryName(app.res2.LayoutIds.itemLayout));
        assertEquals("editor_list_empty", res.getResourceEntryName(app.res2.LayoutIds.emptyLayout));
        assertEquals("size_large", res.getResourceEntryName(app.resourceids.DimenIds.sizeLarge));
        assertEquals("StringResStyle", res.getResourceEntryName(resources.StringRes.stringId));
        // Compares text, not names, so the id must resolve to the same string as
        // editor_subtitle_text.
        assertEquals(res.getString(R.string.editor_subtitle_text), res.getString(app.res2.StringIds.subtitleText));
    }
}
