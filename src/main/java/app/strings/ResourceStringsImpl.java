/*
 * Every lookup goes through the Context given to the constructor, so strings and locales follow
 * that context's current configuration.
 */
package app.strings;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

/**
 * ResourceStrings over the application's resources: strings by id, formatted strings, and the
 * locales of the current configuration.
 */
public class ResourceStringsImpl implements ResourceStrings {

    private final Context context;

    public ResourceStringsImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int id) {
        return context.getString(id);
    }

    @Override
    public String format(int id, Object... args) {
        // args are passed as getString's varargs and formatted into the resource string, which
        // serves as the format pattern.
        return context.getString(id, args);
    }

    @Override
    public LocaleListCompat getLocales() {
        // The locales are read on every call, so a locale change is seen without creating a new
        // instance.
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration());
    }
}
