/*
 * Request body that sets one caption on a list of content ids, sent under "cids" and "caption".
 */
package com.elmera.commons.model.content;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

/**
 * Immutable once built; the caption may be null.
 */
public final class UpdateContentCaptionRequest {
    @SerializedName("cids")
    private List<Integer> contentIds;

    @SerializedName("caption")
    @Nullable
    private String caption;

    /**
     * Stores the list reference as given; with a default Gson a null caption is left out of the
     * JSON rather than sent as null.
     */
    public UpdateContentCaptionRequest(List<Integer> contentIds, String caption) {
        this.contentIds = contentIds;
        this.caption = caption;
    }


}
