/*
 * Realm record of a share between an owner and a user, whose grants bitmask is read only for its
 * delete bit.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserShare extends RealmObject {

    private static final int PERMISSION_CAN_DELETE = 1;

    @PrimaryKey
    private int id;

    private int user_id;

    private int owner_id;

    private int grants;

    public int getUserId() {
        return user_id;
    }

    public int getOwnerId() {
        return owner_id;
    }

    public boolean hasDeletePermission() {
        // Grants 3 (binary 11) has bit 1 set and gives true; grants 2 gives false.
        return (grants & PERMISSION_CAN_DELETE) == PERMISSION_CAN_DELETE;
    }

}
