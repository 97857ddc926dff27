/*
 * Keeps the HelperSource it is given in a final field and exposes no members of its own.
 */
package helper;

/**
 * What DispatcherModule.createHelper builds over a HelperSource; no screen injects it.
 */
public class Helper {

    private final HelperSource source;

    public Helper(HelperSource source) {
        this.source = source;
    }
}
