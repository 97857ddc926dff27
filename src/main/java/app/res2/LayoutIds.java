/*
 * Four compile-time int constants for layout resources; the first three are consecutive values.
 */
package app.res2;

/** Layout ids. */
public final class LayoutIds {
  public static final int itemLayout = 2131558600;

  public static final int headerLayout = 2131558601;

  public static final int footerLayout = 2131558602;

  public static final int emptyLayout = 2131558615;
}
