/*
 * Loads typefaces from the app's asset folder and caches them at two levels. Loaded font files are
 * cached by family, and styled results are cached by the family-and-style pair. getTypeface first
 * checks the pair cache, then loads the family file through loadTypeface, and then derives a bold
 * or italic variant through applyStyle. Assets are only available when the constructor's callback
 * is a View, so a loader built otherwise has a null AssetManager for later loads.
 */
package app.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import delegate.FontDelegate;

import pair.PairKey;

import java.util.HashMap;
import java.util.Map;

import log.WarningLog;

public class FontLoader {
    private final AssetManager assets;
    /**
     * A single key object that getTypeface refills with the family and style before each cache
     * lookup.
     */
    private final PairKey<String> tempKey = new PairKey<>();
    private final Map<PairKey<String>, Typeface> typefaceCache = new HashMap<>();
    private final Map<String, Typeface> typefaceByName = new HashMap<>();
    /**
     * Appended to the family name to build the asset path. For example, family "Roboto" maps to
     * "fonts/Roboto.ttf".
     */
    private String fileExtension = ".ttf";

    /**
     * The AssetManager is taken from the View's context only when the callback is a View. Any
     * other callback, including null, logs a warning and leaves assets null.
     */
    public FontLoader(Drawable.Callback callback, FontDelegate fontCallback) {
        if (callback instanceof View) {
            assets = ((View) callback).getContext().getAssets();
        } else {
            WarningLog.warn("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        }
    }

    public void setCallback(FontDelegate fontCallback) {}

    /**
     * Each family file is read from assets at most once. Later calls for the same family return
     * the Typeface stored in typefaceByName, whatever style was asked for.
     */
    private Typeface loadTypeface(String fontFamily) {
        Typeface cached = typefaceByName.get(fontFamily);
        if (cached != null) return cached;
        String fontPath = "fonts/" + fontFamily + fileExtension;
        Typeface typeface = Typeface.createFromAsset(assets, fontPath);
        typefaceByName.put(fontFamily, typeface);
        return typeface;
    }

    /**
     * The style string is matched by case-sensitive substrings. "Bold Italic" gives BOLD_ITALIC,
     * "Italic" gives ITALIC, "SemiBold" gives BOLD, and "Regular" or "bold" give NORMAL.
     */
    private Typeface applyStyle(Typeface typeface, String style) {
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        int styleValue;
        if (italic && bold) {
            styleValue = Typeface.BOLD_ITALIC;
        } else if (italic) {
            styleValue = Typeface.ITALIC;
        } else if (bold) {
            styleValue = Typeface.BOLD;
        } else {
            styleValue = Typeface.NORMAL;
        }
        // If the loaded face already has the wanted style, it is returned as is rather than
        // wrapped in a derived Typeface.
        if (typeface.getStyle() == styleValue) return typeface;
        return Typeface.create(typeface, styleValue);
    }

    /**
     * A pair-cache hit returns at once. On a miss, the base face is loaded or reused from the
     * family cache, then styled, and the result is stored under the pair before returning.
     */
    public Typeface getTypeface(String fontFamily, String fontStyle) {
        tempKey.set(fontFamily, fontStyle);
        Typeface existing = typefaceCache.get(tempKey);
        if (existing != null) return existing;
        Typeface base = loadTypeface(fontFamily);
        Typeface result = applyStyle(base, fontStyle);
        typefaceCache.put(tempKey, result);
        return result;
    }
}
