/*
 * Four compile-time int constants for string resources, holding four consecutive values.
 */
package app.res2;

/** String ids. */
public final class StringIds {
  public static final int titleText = 2131886932;

  public static final int subtitleText = 2131886933;

  public static final int hintText = 2131886934;

  public static final int errorText = 2131886935;
}
