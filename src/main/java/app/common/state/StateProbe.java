/*
 * Declares two boolean queries, one for readiness and one for whether deletion is allowed.
 */
package app.common.state;

public interface StateProbe {
    boolean isReady();
    boolean canDelete();
}
