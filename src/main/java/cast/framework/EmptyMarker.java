/*
 * Memberless type used only as a parameter type of ProviderBinder's constructor.
 */
package cast.framework;

public final class EmptyMarker {}
