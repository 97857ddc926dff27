/*
 * Holds one navigation bar button's data. Equality and hash use only name, so buttons with the
 * same name but a different label, referenceId or isEnabled count as equal in sets and maps.
 */
package app.dialog

class NavBarButton(
        val name: String,
        val label: String?,
        val icon: String?,
        private val alignment: String,
        val referenceId: Int,
        var isEnabled: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NavBarButton

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }


    override fun toString(): String {
        return "NavBarButton(name=$name, label=$label, icon=$icon, alignment=$alignment, referenceId=$referenceId, enabled=$isEnabled)"
    }
}
