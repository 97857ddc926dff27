/*
 * Holds a single layout resource identifier as a compile-time constant.
 */
package app.resourceids;

public final class LayoutIds {
  // Resource identifier.
  public static final int layoutId = 2130969919;
}
