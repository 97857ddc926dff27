/*
 * Holds one string resource id as a compile-time int constant.
 */
package resources;

public final class StringRes {

    public static final int stringId = 2131953275;
}
