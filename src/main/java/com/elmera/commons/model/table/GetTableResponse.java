/*
 * A read-only Gson model for one table page; rows stay raw JSON for the caller to read, and nextId
 * reads 0 when the key is absent.
 */
package com.elmera.commons.model.table;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * One page of a device table; nextId is the id to ask for next, 0 on the last page.
 */
public class GetTableResponse {

    @SerializedName("rows")
    private JsonArray rows;

    @SerializedName("next_id")
    private int nextId;

    public JsonArray getRows() {
        return rows;
    }

    public int getNextId() {
        return nextId;
    }
}
