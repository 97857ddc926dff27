/*
 * Limits a number field to integers between two bounds, refusing any edit whose result is neither
 * in range nor able to reach it with more digits. Returning null keeps the edit and "" drops the
 * inserted text.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

public final class RangeInputFilter implements InputFilter {
    public RangeInputFilter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Nullable
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Text before the edit, the new text, then text after it: dest "1" with dstart = dend
            // = 1 and source "5" gives "15".
            String newValue = (dest != null ? dest.subSequence(0, dstart) : null) + String.valueOf(source) + (dest != null ? dest.subSequence(dend, dest.length()) : null);
            int input = Integer.parseInt(newValue);

            if (isInRange(minValue, maxValue, input) || canReachRange(minValue, maxValue, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        // Text that fails to parse, such as a lone "-", also lands here.
        return "";
    }

    // The two bounds may be given in either order.
    private boolean isInRange(int bound1, int bound2, int value) {
        return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
    }

    // True when typing further digits after the value can still give a number within the bounds.
    private boolean canReachRange(int bound1, int bound2, int value) {
        long low = Math.min(bound1, bound2);
        long high = Math.max(bound1, bound2);
        // Appends 0 to 9 more digits: bounds 10..50 with value 3 fail at scale 1 (3..3) but pass
        // at scale 10 (30..39); value -2 at scale 10 spans -29..-20. Longs keep value * scale from
        // overflowing.
        for (long scale = 1; scale <= 1_000_000_000L; scale *= 10) {
            long from = value < 0 ? value * scale - (scale - 1) : value * scale;
            long to = value < 0 ? value * scale : value * scale + (scale - 1);
            if (from <= high && to >= low)
                return true;
        }
        return false;
    }

    private final int minValue;
    private final int maxValue;
}
