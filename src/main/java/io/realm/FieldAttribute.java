/*
 * Lists the attributes a field may carry: indexed, primary key, required.
 */
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
