/*
 * Package-private singleton holder with a private constructor and no other members.
 */
package app.core;

final class Placeholder {
    public static final Placeholder instance = new Placeholder();

    private Placeholder() {
    }
}
