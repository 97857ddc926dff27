/*
 * Realm model for a person record. Its stored columns are id, name, a verified code, user and
 * content ids, a download flag and a list of linked Content. Three @Ignore fields (selection,
 * total content count and an unverified-face flag) live only in the Java instance and are never
 * written to the database. The copy constructor duplicates the stored scalar columns and the
 * in-memory fields into a plain Person that can be changed outside a write transaction. equals and
 * hashCode mix stored and in-memory fields, and two comparators order people by name or by
 * descending content count.
 */
package com.elmera.commons.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;
import io.realm.r5_2;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;
import java.util.Objects;

public class Person extends RealmObject implements r5_2 {

    @PrimaryKey
    private int id;

    private String name;
    private boolean isDownloaded;
    /**
     * Holds NOT_VERIFIED (0) or VERIFIED (1); getVerifiedString returns null for any other value.
     */
    private int verified;
    private int user_id;
    private int content_id;
    /**
     * On an unmanaged instance this stays null until realmSet$personContent is called, so
     * getContent can return null.
     */
    private RealmList<Content> personContent;
    private RealmResults<TimeMachineItem> timeMachinePeople;

    @Ignore
    private boolean isSelected;
    @Ignore
    private int totalContent;
    @Ignore
    private boolean hasUnverifiedFaces;

    public Person() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$timeMachinePeople(null);
    }

    // Copies the person's own fields; linked content is not copied
    public Person(Person person) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$timeMachinePeople(null);

        // Reads through the source's accessors, so a managed source supplies its stored values,
        // while the new object, built with new, stays unmanaged.
        realmSet$id(person.realmGet$id());
        realmSet$name(person.realmGet$name());
        realmSet$verified(person.realmGet$verified());
        realmSet$user_id(person.realmGet$user_id());
        realmSet$content_id(person.realmGet$content_id());
        realmSet$isDownloaded(person.realmGet$isDownloaded());
        // The in-memory fields are copied straight from the source's fields because they have no
        // database accessors.
        totalContent = person.totalContent;
        isSelected = person.isSelected;
        hasUnverifiedFaces = person.hasUnverifiedFaces;
    }

    public RealmList<Content> getContent() {
        return realmGet$personContent();
    }

    public int getContentId() {
        return realmGet$content_id();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getTotalContent() {
        return totalContent;
    }

    public int getVerified() {
        return realmGet$verified();
    }

    public String getVerifiedString() {
        String verified;
        switch (realmGet$verified()) {
            case NOT_VERIFIED:
                verified = "NOT_VERIFIED";
                break;
            case VERIFIED:
                verified = "VERIFIED";
                break;
            default:
                verified = null;
        }

        return verified;
    }

    public boolean isDownloaded() {
        return realmGet$isDownloaded();
    }

    public boolean isHasUnverifiedFaces() {
        return hasUnverifiedFaces;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Same test as comparing with VERIFIED.
     */
    public boolean isVerified() {
        return realmGet$verified() == 1;
    }

    @Override
    public int realmGet$content_id() {
        return content_id;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isDownloaded() {
        return isDownloaded;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$personContent() {
        return personContent;
    }

    @Override
    public int realmGet$user_id() {
        return user_id;
    }

    @Override
    public int realmGet$verified() {
        return verified;
    }

    @Override
    public void realmSet$content_id(int content_id) {
        this.content_id = content_id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$personContent(RealmList personContent) {
        this.personContent = personContent;
    }

    public void realmSet$timeMachinePeople(RealmResults timeMachinePeople) {
        this.timeMachinePeople = timeMachinePeople;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$verified(int verified) {
        this.verified = verified;
    }

    public void setContentId(int contentId) {
        realmSet$content_id(contentId);
    }

    public void setDownloaded(boolean downloaded) {
        realmSet$isDownloaded(downloaded);
    }

    public void setHasUnverifiedFaces(boolean hasUnverifiedFaces) {
        this.hasUnverifiedFaces = hasUnverifiedFaces;
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTotalContent(int totalContent) {
        this.totalContent = totalContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Person person = (Person) o;

        // verified and user_id are not compared, so two people that differ only in those are
        // equal. hashCode uses the same six fields, so equal objects produce the same hash.
        if (realmGet$id() != person.realmGet$id()) return false;
        if (realmGet$content_id() != person.realmGet$content_id()) return false;
        if (realmGet$isDownloaded() != person.realmGet$isDownloaded()) return false;
        // totalContent and hasUnverifiedFaces are in-memory only. A freshly queried object for a
        // row can therefore be unequal to an object for the same row whose counts were already
        // filled in.
        if (totalContent != person.totalContent) return false;
        if (hasUnverifiedFaces != person.hasUnverifiedFaces) return false;
        return Objects.equals(realmGet$name(), person.realmGet$name());

    }

    @Override
    public int hashCode() {
        int result = realmGet$id();
        // Uses the standard 31-multiplier combination. A null name contributes 0, matching
        // Objects.equals, which treats two null names as equal.
        result = 31 * result + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
        result = 31 * result + realmGet$content_id();
        result = 31 * result + (realmGet$isDownloaded() ? 1 : 0);
        result = 31 * result + totalContent;
        result = 31 * result + (hasUnverifiedFaces ? 1 : 0);
        return result;
    }

    /**
     * Verified status values
     */
    public static final int NOT_VERIFIED = 0;
    public static final int VERIFIED = 1;

    // Comparators
    public static final class ContentNameComparator implements Comparator<Person> {

        @Override
        public int compare(Person p1, Person p2) {
            // Case-insensitive, so "abc" and "ABC" compare as 0. Both names must be non-null,
            // because compareToIgnoreCase is called on p1's name with p2's name as its argument.
            return p1.getName().compareToIgnoreCase(p2.getName());
        }
    }

    public static final class ContentCountComparator implements Comparator<Person> {

        @Override
        public int compare(Person p1, Person p2) {
            // The arguments are swapped to sort in descending order. Totals 5 and 3 give
            // compare(3, 5) < 0, so the person with 5 comes first.
            return Integer.compare(p2.getTotalContent(), p1.getTotalContent());
        }
    }
}
