/*
 * A list row that holds exactly one of a folder or a selector.
 */
package app.movetofolder

import albumitems.FolderItem

/**
 * The non-null field decides the adapter's view type.
 */
class ListItem {
    val folderItem: FolderItem?
    val selectorItem: SelectorItem?

    constructor(folderItem: FolderItem) {
        this.folderItem = folderItem
        selectorItem = null
    }

    constructor(selectorItem: SelectorItem) {
        folderItem = null
        this.selectorItem = selectorItem
    }
}
