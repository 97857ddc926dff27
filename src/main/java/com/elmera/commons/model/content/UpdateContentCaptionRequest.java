package com.elmera.commons.model.content;

import java.util.List;

import kh.c_2;

import annotation.PersonsView;

/**
 * Immutable once built; the caption is tagged PersonsView as well as its JSON key.
 */
public final class UpdateContentCaptionRequest {
    @c_2("cids")
    private List<Integer> contentIds;

    @c_2("caption")
    @PersonsView
    private String caption;

    public UpdateContentCaptionRequest(List<Integer> contentIds, String caption) {
        this.contentIds = contentIds;
        this.caption = caption;
    }


}
