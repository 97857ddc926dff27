/*
 * Carries the payload of one event as parsed by Gson: sizes, labels, ids, progress counters, a
 * state string, a port and more. Any one event fills only the keys its JSON sends, and absent ones
 * stay 0 or null. The object crosses Android component boundaries as a Parcelable, with
 * writeToParcel and the Parcel constructor walking the fields in one fixed order.
 */
package com.elmera.commons.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable {
    /**
     * Android looks this field up by name when unparceling, and Event's Parcel constructor reaches
     * it through Data.class's class loader.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
    @SerializedName(value = "capacity")
    private long capacity;
    @SerializedName(value = "label")
    private String label;
    @SerializedName(value = "uuid")
    private String uuid;
    @SerializedName(value = "messageKey")
    private String messageKey;
    @SerializedName(value = "duration")
    private long duration;
    @SerializedName(value = "style")
    private int style;
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "vars")
    private List<String> vars;
    @SerializedName(value = "firmwareVersion")
    private String firmwareVersion;
    @SerializedName(value = "error")
    private int error;
    @SerializedName(value = "percentComplete")
    private int percentComplete;
    @SerializedName(value = "remainingItemCount")
    private int remainingItemCount;
    @SerializedName(value = "state")
    private String state;
    @SerializedName(value = "portNumber")
    private int portNumber;
    @SerializedName(value = "contentId")
    private int contentId;
    @SerializedName(value = "progress")
    private int progress;
    @SerializedName(value = "total")
    private int total;
    @SerializedName(value = "speed")
    private int speed;

    /**
     * A public no-arg constructor gives Gson a way to build the object before filling fields from
     * JSON.
     */
    public Data() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method without the other shifts every later read onto the wrong bytes.
     */
    protected Data(Parcel in) {
        capacity = in.readLong();
        label = in.readString();
        uuid = in.readString();
        messageKey = in.readString();
        // capacity and duration are longs and take eight bytes each; reading either with readInt
        // would misalign all later fields.
        duration = in.readLong();
        style = in.readInt();
        type = in.readInt();
        id = in.readString();
        // A list written as null by writeStringList comes back as null here, not as an empty list.
        vars = in.createStringArrayList();
        firmwareVersion = in.readString();
        error = in.readInt();
        percentComplete = in.readInt();
        remainingItemCount = in.readInt();
        state = in.readString();
        portNumber = in.readInt();
        contentId = in.readInt();
        progress = in.readInt();
        total = in.readInt();
        speed = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format the Parcel constructor relies on, from capacity first
        // through speed last.
        dest.writeLong(capacity);
        dest.writeString(label);
        dest.writeString(uuid);
        dest.writeString(messageKey);
        dest.writeLong(duration);
        dest.writeInt(style);
        dest.writeInt(type);
        dest.writeString(id);
        // Strings inside vars must be non-null-safe for the reader; the whole list may still be
        // null.
        dest.writeStringList(vars);
        dest.writeString(firmwareVersion);
        dest.writeInt(error);
        dest.writeInt(percentComplete);
        dest.writeInt(remainingItemCount);
        dest.writeString(state);
        dest.writeInt(portNumber);
        dest.writeInt(contentId);
        dest.writeInt(progress);
        dest.writeInt(total);
        dest.writeInt(speed);
    }

    /**
     * Returning 0 means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // portNumber is not part of this string, and state is printed without quotes unlike the
        // other strings.
        return "Data{" +
                "capacity=" + capacity +
                ", label='" + label + '\'' +
                ", uuid='" + uuid + '\'' +
                ", messageKey='" + messageKey + '\'' +
                ", duration=" + duration +
                ", style=" + style +
                ", type=" + type +
                ", id='" + id + '\'' +
                ", vars=" + vars +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", error=" + error +
                ", percentComplete=" + percentComplete +
                ", remainingItemCount=" + remainingItemCount +
                ", state=" + state +
                ", contentId=" + contentId +
                ", progress=" + progress +
                ", total=" + total +
                ", speed=" + speed +
                '}';
    }

    /**
     * uuid, messageKey, duration, style, id and vars have no getters, so outside this class they
     * show up only in toString and the Parcel.
     */
    public long getCapacity() {
        return capacity;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public int getContentId() {
        return contentId;
    }

    public int getPercentComplete() {
        return percentComplete;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getError() {
        return error;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public int getTotal() {
        return total;
    }

    public String getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    public int getRemainingItemCount() {
        return remainingItemCount;
    }

    public int getSpeed() {
        return speed;
    }
}
