/*
 * Implements SharedPreferences by fetching the named file with getSharedPreferences and
 * MODE_MULTI_PROCESS on every read, edit and listener call. On the platform, that mode makes each
 * call reload the file if another process has changed it since the last load. The mode is
 * deprecated, which is the warning the annotation suppresses.
 */
package multiprocess

import android.content.Context
import android.content.SharedPreferences

/**
 * A preference file that every process of the app reads afresh: it is reopened in multi-process
 * mode on each access, so values written by another process (the sync service) are seen.
 */
@Suppress("DEPRECATION")
class MultiProcessPreferences(private val name: String, context: Context) : SharedPreferences {

    /**
     * Holds the application context when one exists, so the instance does not keep an Activity
     * alive; the context passed in is used only when applicationContext is null.
     */
    private val context = context.applicationContext ?: context

    /**
     * This is a getter, not a stored value, so every access calls getSharedPreferences again
     * instead of reusing the first result.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)

    override fun getAll(): MutableMap<String, *> = preferences.all

    override fun getString(key: String?, defValue: String?): String? = preferences.getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        preferences.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int): Int = preferences.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = preferences.getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = preferences.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = preferences.contains(key)

    /**
     * Each call builds a new Editor, whose delegate is a fresh platform editor taken from the file
     * as fetched at that moment.
     */
    override fun edit(): SharedPreferences.Editor = Editor()

    /**
     * The listener is registered on whichever instance this call fetches; the platform holds such
     * listeners weakly, so the caller must keep its own reference.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        preferences.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        preferences.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * Changes are written when apply or commit is called.
     */
    inner class Editor : SharedPreferences.Editor by preferences.edit()
}
