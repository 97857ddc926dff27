/*
 * Models one event from the events feed: a type string, an optional Data payload and an optional
 * list of Action items, all filled by Gson and passed around as a Parcelable. The Parcel
 * constructor turns the nested Data and Action objects back into instances via their CREATORs, and
 * hasActions covers both a null and an empty list.
 */
package com.elmera.commons.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Event implements Parcelable {
    @SerializedName(value = "data") private Data data;
    @SerializedName(value = "type") private String type;
    @SerializedName(value = "actions") private List<Action> actions;

    /**
     * Gson may call this; actions stays null until the JSON supplies an "actions" array.
     */
    public Event() {
        actions = null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Event{");
        // data may be null, which a JSON event without "data" produces.
        sb.append("data=").append(data);
        sb.append(", type=").append(type);
        sb.append(", actions=").append(CollectionUtils.join(", ", actions));
        sb.append('}');
        return sb.toString();
    }

    protected Event(Parcel in) {
        // Data's own class loader is passed so the nested Parcelable class can be found when the
        // Parcel is read in another context.
        data = in.readParcelable(Data.class.getClassLoader());
        type = in.readString();
        // After unparceling, actions is always a list object, possibly empty, whereas a Gson-built
        // event may hold null.
        actions = new ArrayList<>();
        in.readTypedList(actions, Action.CREATOR);
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeString(type);
        // writeTypedList stores only the list entries, so Action.CREATOR on the read side must
        // match Action's own writeToParcel.
        dest.writeTypedList(actions);
    }

    public List<Action> getActions() {
        return actions;
    }

    public Data getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public boolean isType(String type) {
        // this.type is the receiver, so calling this on an event whose type is null throws
        // NullPointerException.
        return this.type.equals(type);
    }

    public boolean hasActions() {
        return actions != null && !actions.isEmpty();
    }
}
