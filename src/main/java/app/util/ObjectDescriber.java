/*
 * Appends a short tag for an object: its simple class name, an opening brace and its identity hash
 * in hex, such as "Foo{1b6d3586", or "null" for a null object.
 */
package app.util;

public class ObjectDescriber {
	public static void appendObjectTag(Object o, StringBuilder sb){
		if (o == null){
			sb.append("null");
		} else {
			String simpleName = o.getClass().getSimpleName();

			if (simpleName.length() <= 0){
				/* anonymous class: use the class name without its package */
				simpleName = o.getClass().getName();
				int idx = simpleName.lastIndexOf('.');

				if (idx > 0){
					simpleName = simpleName.substring(idx + 1);
				}
			}

			sb.append(simpleName)
					.append('{')
					.append(Integer.toHexString(System.identityHashCode(o)));
		}
	}
}
