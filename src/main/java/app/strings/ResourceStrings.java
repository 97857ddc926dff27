/*
 * Looks up strings by resource id, formats them with arguments and reports locales.
 */
package app.strings;

import androidx.core.os.LocaleListCompat;

public interface ResourceStrings {

    String getString(int id);

    String format(int id, Object... args);

    LocaleListCompat getLocales();
}
