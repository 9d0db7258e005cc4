/*
 * Holds one string resource id as a public integer constant.
 */
package app.res.strings;

public final class StringResources {

    public static final int resourceId = 2132017406;

}
