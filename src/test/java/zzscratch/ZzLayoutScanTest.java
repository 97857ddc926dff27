package zzscratch;
import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class ZzLayoutScanTest {
    @Test public void scan() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(com.elmera.android.R.style.AppTheme);
        int ok = 0, cnf = 0;
        StringBuilder sb = new StringBuilder();
        for (Field f : com.elmera.android.R.layout.class.getFields()) {
            java.io.File src = new java.io.File("src/main/res/layout/" + f.getName() + ".xml");
            if (!src.exists()) continue;
            try {
                LayoutInflater.from(a).inflate(f.getInt(null), new FrameLayout(a), false);
                ok++;
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                if (r instanceof ClassNotFoundException) { cnf++; sb.append("CNF ").append(f.getName()).append(": ").append(r.getMessage()).append('\n'); }
                else sb.append("FAIL ").append(f.getName()).append(": ").append(r).append('\n');
            }
        }
        java.nio.file.Files.write(java.nio.file.Paths.get("/work/build/bindings/scratch/layoutscan.txt"), (ok + " ok, " + cnf + " class not found\n" + sb).getBytes());
    }
}
