/*
 * Parcelable message that SyncEngine sends to its listener and SyncManagerService passes on to
 * bound clients. It carries either a server Event with eventType left at 0, or a numeric type with
 * a null event.
 */
package com.elmera.app.sync;

import android.os.Parcel;
import android.os.Parcelable;

import com.elmera.commons.model.events.Event;

public class SyncEvent implements Parcelable {

    private Event event;
    private int eventType;

    SyncEvent(int eventType) {
        this.eventType = eventType;
    }

    SyncEvent(Event event) {
        this.event = event;
    }

    /**
     * Reads in the same order writeToParcel writes: the Event parcelable first, then the int.
     */
    protected SyncEvent(Parcel in) {
        this.event = in.readParcelable(Event.class.getClassLoader());
        this.eventType = in.readInt();
    }

    public int getEventType() {
        return eventType;
    }

    public Event getEvent() {
        return event;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(event, flags);
        dest.writeInt(eventType);
    }

    public static final Creator<SyncEvent> CREATOR = new Creator<SyncEvent>() {
        @Override
        public SyncEvent createFromParcel(Parcel in) {
            return new SyncEvent(in);
        }

        @Override
        public SyncEvent[] newArray(int size) {
            return new SyncEvent[size];
        }
    };
}
