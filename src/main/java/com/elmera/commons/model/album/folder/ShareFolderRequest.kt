package com.elmera.commons.model.album.folder

import kh.c_2

/**
 * Lists every user and folder to share with in one request.
 */
class ShareFolderRequest(
        @c_2("user_ids")
        private val userIds: List<Int>,

        @c_2("folder_ids")
        private val folderIds: List<Int>
)
