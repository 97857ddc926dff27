package com.elmera.commons.model.album.folder

import kh.c_2

/**
 * Null fields leave that folder property out of the change.
 */
class ModifyFolderRequest(
        @c_2("name")
        private val name: String? = null,

        @c_2("parent_id")
        private val parentId: Int? = null
)
