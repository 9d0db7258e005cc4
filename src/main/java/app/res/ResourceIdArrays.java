/*
 * Holds a one-element resource id array and a zero no-resource marker.
 */
package app.res;

public final class ResourceIdArrays {
    public static final int[] resourceIds = new int[]{2130968861};

    public static final int noResourceId = 0;
}
