/*
 * Realm row for a face: its id as primary key, the ids of its person and user, a name, verified
 * and status codes, a deletion flag, and a list of linked Content rows. equals and hashCode both
 * use only the id. A selection flag marked @Ignore lives only on the Java object, so it is not
 * persisted and starts as false on each new instance.
 */
package com.elmera.commons.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_elmera_commons_database_model_FaceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Face extends RealmObject implements com_elmera_commons_database_model_FaceRealmProxyInterface {
    @PrimaryKey
    private int id;

    private int person_id;

    private int user_id;

    private String name;

    /**
     * verified is a separate column from status and has no public getter; getStatusString reads
     * status only.
     */
    private int verified;

    private int status;

    private boolean is_deleted;

    /**
     * getContent returns this as RealmList<Content> through unchecked conversion of the raw
     * accessor result; it is null on a plain instance until set.
     */
    private RealmList<Content> faceContent;

    @Ignore
    private boolean isSelected;


    /**
     * Same rule as Content: exact runtime class via getClass, then id comparison only, consistent
     * with hashCode returning the id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        Face face = (Face) obj;

        return realmGet$id() == face.realmGet$id();
    }


    public Face() {
        // Sets up the Realm object context when this is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public int getPersonId() {
        return realmGet$person_id();
    }

    public RealmList<Content> getContent() {
        return realmGet$faceContent();
    }

    public int getStatus() {
        return realmGet$status();
    }

    /**
     * Maps status codes to labels: 0, 1 and 100 have names, and any other code, such as 2 or -1,
     * yields null, so callers must handle a null label.
     */
    public String getStatusString() {
        switch (realmGet$status()) {
            case 0: return "NOT_VERIFIED";
            case 1: return "VERIFIED";
            case 100: return "NEED_REGROUPING";
            default: return null;
        }
    }

    @Override
    public int hashCode() {
        return realmGet$id();
    }

    /**
     * Writes the stored is_deleted column, which has no public getter and is read back only
     * through realmGet$is_deleted.
     */
    public void setDeleted(boolean isDeleted) {
        realmSet$is_deleted(isDeleted);
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public RealmList realmGet$faceContent() {
        return this.faceContent;
    }

    @Override
    public void realmSet$faceContent(RealmList faceContent) {
        this.faceContent = faceContent;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return this.is_deleted;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$person_id() {
        return this.person_id;
    }

    @Override
    public void realmSet$person_id(int person_id) {
        this.person_id = person_id;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public int realmGet$user_id() {
        return this.user_id;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public int realmGet$verified() {
        return this.verified;
    }

    @Override
    public void realmSet$verified(int verified) {
        this.verified = verified;
    }
}
