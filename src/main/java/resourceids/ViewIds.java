/*
 * Holds one fixed view resource id, assigned once when the class initializes.
 */
package resourceids;

final public class ViewIds {
	public static final int viewId;
	static {
		viewId = 2131362281;
	}
}
