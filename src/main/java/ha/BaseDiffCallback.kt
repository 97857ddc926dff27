/*
 * DiffUtil callback over two lists, taken new list first and old list second, where both checks
 * use plain equals. An edited item therefore compares as a different item, so DiffUtil reports it
 * as removed and inserted rather than changed.
 */
package ha

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two lists whose items compare by equals: the same item and the same contents are both
 * plain equality.
 */
open class BaseDiffCallback<T>(private val newList: List<T>, private val oldList: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
