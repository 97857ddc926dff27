package app.strings;

import androidx.core.os.j_2;

/**
 * Lookup of text by numeric id, with formatting and the active locales.
 */
public interface ResourceStrings {

    String getString(int id);

    String format(int id, Object... args);

    j_2 getLocales();
}
