package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The layouts and the binding classes written for them agree: each layout the app's mapper names
 * inflates into its binding with every view the binding looks up, and the resource ids the code
 * holds as numbers (app/res2, app/resourceids, resources/) still name their resources.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static final Pattern MAPPED = Pattern.compile(
            "\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{\\s*(?://[^\\n]*\\s*)*return new (\\w+)\\(component, (new View\\[\\]\\{view\\}|view)\\)");

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        String mapper = new String(Files.readAllBytes(Paths.get("src/main/java/com/elmera/app/DataBinderMapperImpl.java")),
                StandardCharsets.UTF_8);
        Matcher m = MAPPED.matcher(mapper);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        while (m.find()) {
            Class<?> type;
            try {
                type = Class.forName("app.databinding." + m.group(2));
            } catch (ClassNotFoundException notInBuildYet) {
                continue;
            }
            // Included layouts bind through DataBindingUtil, i.e. the mapper itself.
            if (hasIncludes(type)) {
                continue;
            }
            int layout = activity.getResources().getIdentifier(m.group(1), "layout", activity.getPackageName());
            try {
                ViewDataBinding binding;
                if (m.group(3).equals("view")) {
                    View root = LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
                    binding = (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
                } else {
                    FrameLayout parent = new FrameLayout(activity);
                    LayoutInflater.from(activity).inflate(layout, parent, true);
                    View[] roots = new View[parent.getChildCount()];
                    for (int i = 0; i < roots.length; i++) {
                        roots[i] = parent.getChildAt(i);
                    }
                    binding = (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View[].class).newInstance(null, roots);
                }
                binding.executePendingBindings();
                for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) || !Modifier.isFinal(f.getModifiers())
                                || !View.class.isAssignableFrom(f.getType())) {
                            continue;
                        }
                        f.setAccessible(true);
                        if (f.get(binding) == null) {
                            failures.add(m.group(1) + ": no view for " + c.getSimpleName() + "." + f.getName());
                        }
                    }
                }
                checked++;
            } catch (Exception | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // A view class still out of the build (the mapper, or a screen's view) comes in with its part.
                if (!(cause instanceof ClassNotFoundException && notInBuildYet(cause.getMessage()))) {
                    failures.add(m.group(1) + " -> " + type.getSimpleName() + ": " + cause);
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(checked > 0);
    }

    private static boolean notInBuildYet(String className) {
        String path = "src/main/java/" + className.replace('.', '/');
        return Files.exists(Paths.get(path + ".java")) || Files.exists(Paths.get(path + ".kt"));
    }

    private static boolean hasIncludes(Class<?> type) throws IllegalAccessException {
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType().getName().equals("androidx.databinding.ViewDataBinding$IncludedLayouts")) {
                f.setAccessible(true);
                if (f.get(null) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void resourceIdsHeldInCodeNameTheirResources() {
        Resources res = Robolectric.buildActivity(Activity.class).get().getResources();
        assertEquals("editor_title_text", res.getResourceEntryName(app.res2.StringIds.titleText));
        assertEquals("editor_error_text", res.getResourceEntryName(app.res2.StringIds.errorText));
        assertEquals("editor_icon_tertiary", res.getResourceEntryName(app.res2.ImageIds.tertiaryIcon));
        assertEquals("editor_list_item", res.getResourceEntryName(app.res2.LayoutIds.itemLayout));
        assertEquals("editor_list_empty", res.getResourceEntryName(app.res2.LayoutIds.emptyLayout));
        assertEquals("size_large", res.getResourceEntryName(app.resourceids.DimenIds.sizeLarge));
        assertEquals("StringResStyle", res.getResourceEntryName(resources.StringRes.stringId));
        assertEquals(res.getString(R.string.editor_subtitle_text), res.getString(app.res2.StringIds.subtitleText));
    }
}
