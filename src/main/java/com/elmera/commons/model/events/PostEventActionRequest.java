/*
 * A request body that Gson writes as a JSON object with a type string and a list of action
 * strings, filled through its setters.
 */
package com.elmera.commons.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answers a device event: the event type and the actions taken on it, e.g. "Accept".
 */
public class PostEventActionRequest {
    @SerializedName(value = "type") private String type;
    @SerializedName(value = "actions") private List<String> actions;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }
}
