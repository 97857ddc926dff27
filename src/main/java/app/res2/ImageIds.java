/*
 * Three compile-time int constants holding drawable resource ids for use in code.
 */
package app.res2;

/** Drawable ids. */
public final class ImageIds {
  public static final int primaryIcon = 2131231718;

  public static final int secondaryIcon = 2131231725;

  public static final int tertiaryIcon = 2131231814;
}
