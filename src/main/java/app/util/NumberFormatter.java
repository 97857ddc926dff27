/*
 * Formats a whole number with the separators of the locale LocaleUtils reports for the context,
 * while the grouping pattern comes from the default DecimalFormat.
 */
package app.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberFormatter {

    public static String formatNumber(Context context, long number) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols
                .getInstance(LocaleUtils.getLocale(context));
        DecimalFormat formatter = new DecimalFormat();
        formatter.setDecimalFormatSymbols(symbols);
        return formatter.format(number);
    }
}
