package app.movetofolder

import albumitems.Album2

/**
 * Exactly one of the two fields is non-null, fixed by the constructor used.
 */
class ListItem {
    val folderItem: Album2?
    val selectorItem: SelectorItem?

    constructor(folderItem: Album2) {
        this.folderItem = folderItem
        selectorItem = null
    }

    constructor(selectorItem: SelectorItem) {
        folderItem = null
        this.selectorItem = selectorItem
    }
}
