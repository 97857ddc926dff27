/*
 * Draws cluster marker icons as bitmaps by reusing one inflated label layout, setting its short
 * count text and a pin background, then measuring, laying out and drawing it off screen. Bitmaps
 * are cached by label text and active flag, so the view is only rendered on a miss. The view is
 * shared state, so each call changes it for the next.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.elmera.android.R;

import app.databinding.LabelBinding;
import app.util.ContentCountFormatter;

import java.util.Map;
import java.util.WeakHashMap;

public class ClusterIconRenderer {
    public ClusterIconRenderer(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated once with no parent; getMarkerBitmap changes and redraws this same view for
        // every icon.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_map_cluster, null, false);
        activeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_pin_active);
        defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_pin_default);
        labelTopMargin = context.getResources().getDimensionPixelSize(R.dimen.map_marker_label_top_margin);
        setMarkerBackground(defaultDrawable);
    }

    /**
     * UNSPECIFIED lets the view take its natural size, and layout must run before draw or the
     * children have no bounds. Clearing to transparent leaves only the pin and label visible.
     */
    @NonNull
    private Bitmap renderToBitmap() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        View view = binding.getRoot();
        view.measure(spec, spec);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @NonNull
    public Bitmap getMarkerBitmap(int clusterSize, boolean isActiveCluster) {
        String text = ContentCountFormatter.formatCountShort(clusterSize);
        binding.labelText.setText(text);

        // Text and margin are applied even on a cache hit, so the shared view is left holding this
        // label.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.labelText.getLayoutParams();
        params.setMargins(0, labelTopMargin, 0, 0);
        binding.labelText.setLayoutParams(params);

        // The key is the formatted text plus the flag, e.g. "12#true", so sizes that format to the
        // same short text share one bitmap.
        String key = cacheKey(text, isActiveCluster);
        if (bitmapCache.containsKey(key)) {
            return bitmapCache.get(key);
        }

        // The background is set only on a miss, just before rendering, since cached bitmaps
        // already carry theirs.
        if (isActiveCluster) {
            setMarkerBackground(activeDrawable);
        } else {
            setMarkerBackground(defaultDrawable);
        }

        Bitmap bitmap = renderToBitmap();
        bitmapCache.put(key, bitmap);

        return bitmap;
    }

    private static String cacheKey(String clusterSnippet, boolean isActiveCluster) {
        return clusterSnippet + '#' + isActiveCluster;
    }

    public void setMarkerBackground(Drawable background) {
        binding.getRoot().setBackground(background);
    }

    private final LabelBinding binding;
    private final Drawable defaultDrawable;
    private final Drawable activeDrawable;
    @Px
    private final int labelTopMargin;
    /**
     * WeakHashMap lets the garbage collector drop an entry once its key string is no longer
     * referenced; the next call then renders it again.
     */
    private final Map<String, Bitmap> bitmapCache = new WeakHashMap<>();
}
