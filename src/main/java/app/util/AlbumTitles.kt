@file:JvmName("AlbumTitles")

package app.util

import albumitems.Album2
import android.content.res.Resources

/**
 * The title a folder row shows in the album pickers: the folder's name.
 */
fun Album2.formatTitle(resources: Resources): String = name
