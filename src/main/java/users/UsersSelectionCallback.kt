/*
 * A fun interface, so a Kotlin lambda can stand for it.
 */
package users

/**
 * Told which users' contents the timeline is to show.
 */
fun interface UsersSelectionCallback {
    fun onUsersSelected(userIds: Array<Int>)
}
