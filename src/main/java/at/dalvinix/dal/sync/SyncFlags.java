/*
 * A single process-wide, mutable flag that is false by default and can be set from anywhere.
 */
package at.dalvinix.dal.sync;

public final class SyncFlags {

    public static boolean enabled = false;
}
