@file:JvmName("AlbumTitles")

package app.util

import albumitems.FolderItem
import android.content.res.Resources

/**
 * The title a folder row shows in the album pickers: the folder's name.
 */
fun FolderItem.formatTitle(resources: Resources): String = name
