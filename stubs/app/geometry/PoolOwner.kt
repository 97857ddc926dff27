// Stand-in for the photo editor SDK's PoolOwner: collects pooled objects so they can be recycled together.
package app.geometry

class PoolOwner : Recyclable {
    private val items = ArrayList<Recyclable>()
    private var parentItem: Recyclable? = null

    /** The owner itself, as the parent of the items it recycles. */
    val root: PoolOwner get() = this

    fun add(item: Recyclable) {
        items.add(item)
    }

    fun addRect(rect: MultiRect) = add(rect)

    fun recycleAll() {
        val list = ArrayList(items)
        items.clear()
        list.forEach { it.recycle2() }
    }

    override fun recycle2() = recycleAll()

    override fun setParent(parent: Recyclable?) {
        parentItem = parent
    }

    override fun getParent(): Recyclable? = parentItem

    override fun onRecycled() {}

    companion object {
        @JvmStatic
        fun obtain(): PoolOwner = PoolOwner()

        /** Runs the block with a fresh owner and recycles what it obtained afterwards. */
        @JvmStatic
        fun <T> get(block: (PoolOwner) -> T): T {
            val owner = PoolOwner()
            try {
                return block(owner)
            } finally {
                owner.recycleAll()
            }
        }
    }
}
