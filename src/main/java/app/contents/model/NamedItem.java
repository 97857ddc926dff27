/*
 * Read-only contract for an item exposing an id, name, title, subtitle and integer type.
 */
package app.contents.model;

public interface NamedItem {

    int getId();

    String getName();

    String getTitle();

    String getSubtitle();

    int getType();
}
