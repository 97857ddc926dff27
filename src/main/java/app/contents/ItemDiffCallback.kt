/*
 * Diff callback for lists of ContentListItem, with the comparison handled by BaseDiffCallback.
 */
package app.contents

import ha.BaseDiffCallback

class ItemDiffCallback(newList: List<ContentListItem>, oldList: List<ContentListItem>)
    : BaseDiffCallback<ContentListItem>(newList, oldList)
