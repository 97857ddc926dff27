package com.elmera.commons.model.album;

import java.util.ArrayList;
import java.util.List;

import kh.c_2;

/**
 * Both lists start empty; a setter given null replaces the default with null.
 */
public class ShareAlbumRequest {
    @c_2("aids")
    private List<Integer> albumIds = new ArrayList<>();

    @c_2("uids")
    private List<Integer> userIds = new ArrayList<>();

    public void setAlbumIds(List<Integer> albumIds) {
        this.albumIds = albumIds;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }
}
