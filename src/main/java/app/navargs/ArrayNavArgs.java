/*
 * Navigation args carrying a type code plus any number of values.
 */
package app.navargs;

public class ArrayNavArgs extends BaseNavArgs {
    public ArrayNavArgs(int type, Object... values) {
        setType(type);
        setValues(values);
    }
}
