/*
 * Wraps a User with a mutable isSelected flag, so a list can toggle a row in place; userId and
 * name read through to the wrapped User on every access.
 */
package model

import com.elmera.commons.database.model.User

/**
 * A user as a row of the album-sharing and album-filter lists: whether the row is selected (the
 * album is shared with the user, or the user's items are shown) and the user's photo and video
 * counts in the album.
 */
class AlbumUser(
    val user: User,
    var isSelected: Boolean,
    val photoCount: Int = 0,
    val videoCount: Int = 0
) {
    val userId: Int
        get() = user.getId()

    val name: String?
        get() = user.getName()
}
