/*
 * Compile-time constants holding the resource identifiers for the small, medium and large
 * dimension sizes.
 */
package app.resourceids;

public final class DimenIds {
  // Resource identifiers.
  public static final int sizeSmall = 2131165629;

  public static final int sizeMedium = 2131165630;

  public static final int sizeLarge = 2131165631;
}
