// Stand-in for the photo editor SDK's Accessor: the assets of one config class, found by their id.
package accessors

import config.Config

class Accessor<T : Config>(val type: Class<T>) : Iterable<T> {
    private val items = LinkedHashMap<String, T>()

    @Synchronized
    fun add(config: T) {
        items.putIfAbsent(config.id, config)
    }

    /** Adds the asset, replacing one with the same id. */
    @Synchronized
    fun set(config: T) {
        items[config.id] = config
    }

    @Synchronized
    fun find(id: String?): T? = items[id]

    fun findByName(id: String?): T? = find(id)

    @Synchronized
    override fun iterator(): Iterator<T> = ArrayList(items.values).iterator()
}
