package com.elmera.commons.model.album.folder

import kh.c_2

/**
 * Album ids may be null to create an empty folder.
 */
class CreateFolderRequest(
        @c_2("name")
        private val name: String,

        @c_2("parent_id")
        private val parentId: Int,

        @c_2("album_ids")
        private val albumIds: List<Int>?
)
