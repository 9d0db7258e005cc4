/*
 * Holds one fixed layout resource id, assigned once when the class initializes.
 */
package resourceids;

final public class LayoutIds {
	public static final int layoutId;
	static {
		layoutId = 2130969221;
	}
}
