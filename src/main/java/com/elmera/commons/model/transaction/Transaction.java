/*
 * A read-only Gson model of one change-log entry; its rows stay raw JSON because their fields
 * depend on the table it names.
 */
package com.elmera.commons.model.transaction;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the device's change log: an operation (10 insert, 11 resource update, 20 delete,
 * 21 delete all) on the rows of one table, identified by a rising id.
 */
public class Transaction {

    @SerializedName("id")
    private int id;

    @SerializedName("table")
    private String table;

    @SerializedName("type")
    private int type;

    @SerializedName("rows")
    private JsonArray rows;

    public int getId() {
        return id;
    }

    public String getTable() {
        return table;
    }

    public int getType() {
        return type;
    }

    public JsonArray getRows() {
        return rows;
    }
}
