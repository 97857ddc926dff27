/*
 * Gson fills id and name from the device's answer, and the Parcelable methods carry the same two
 * fields between screens.
 */
package com.elmera.commons.model.users;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user account on the device, as listed for the user picker (handed between screens in an
 * Intent, hence Parcelable).
 */
public class User implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * createFromParcel must read id and then name, the order writeToParcel writes them; changing
     * one without the other mixes up the fields.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            final User user = new User();
            user.id = in.readInt();
            user.name = in.readString();
            return user;
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
