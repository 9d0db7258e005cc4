package geofence;

/**
 * Filter deciding which geofences get removed
 */
public abstract class FenceFilter<T> {

	/**
	 * Returns true for each fence that should be removed from the tree.
	 */
	public abstract boolean accept(T fence);

}
